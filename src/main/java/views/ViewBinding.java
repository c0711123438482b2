package views;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Interface representing a binding object that provides a reference to a root View in a view tree.
 */
public interface ViewBinding {
    /**
     * Returns the root view of the layout.
     *
     * @return The root View.
     */
    @NonNull
    View getRoot();
}
