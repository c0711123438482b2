package views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Utility class for handling view binding operations.
 * <p>
 * This class provides methods to find a view by its ID within a view hierarchy.
 * </p>
 */
public class ViewBindings {

    /**
     * Finds a view by its ID among the children of the given root view.
     *
     * @param root The root view whose children are searched. Only a {@link ViewGroup} is searched.
     * @param id   The ID of the view to find.
     * @param <T>  The type of the view being searched for.
     * @return The view with the specified ID, or {@code null} if not found.
     */
    @Nullable
    public static <T extends View> T findViewByIdInTree(View root, @IdRes int id) {
        // A plain View has no children, so the result is null even if the root's own ID matches.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup vp = (ViewGroup) root;
        int viewCount = vp.getChildCount();
        for (int i = 0; i < viewCount; i++) {
            // findViewById on a child also checks that child itself, and the first child in index
            // order that has a match wins.
            T result = vp.getChildAt(i).findViewById(id);
            if (result != null) {
                return result;
            }
        }

        return null;
    }
}
