package app.aqi;

import xa.e_2;

/**
 * Holds the class name key of the view model for lookup at runtime.
 */
@e_2
@xa.j_2
public final class ViewModelHolder {
    @xa.m_2
    public static y_2 viewModel;

    /**
     * A literal, so renaming the view model class leaves it unchanged.
     */
    public static String viewModelKey = "e8.y";
}
