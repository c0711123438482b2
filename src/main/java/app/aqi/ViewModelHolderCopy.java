package app.aqi;

import xa.e_2;

/**
 * Holds the class name key of the view model for lookup at runtime.
 */
@e_2
@xa.j_2
public final class ViewModelHolderCopy {
    @xa.m_2
    public static y_2 viewModel;

    /**
     * A literal with the same value as in ViewModelHolder.
     */
    public static String viewModelKey = "e8.y";
}
