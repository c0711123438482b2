/*
 * Base fragment that lets subclasses reach a hosting AppCompatActivity, finish that activity, and
 * fall back to the activity for back presses. The getters return null instead of failing when
 * there is no suitable host.
 */
package app.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

public abstract class ActivityAwareFragment extends Fragment
        implements BackPressHandler {

    // Helpers
    @Nullable
    public final AppCompatActivity getAppCompatActivity() {
        // The pattern match returns null when the fragment is detached or its host activity is not
        // an AppCompatActivity, so callers must check for null.
        return getActivity() instanceof AppCompatActivity c
                ? c : null;
    }

    public final void finishActivity() {
        // finishActivity does nothing when no AppCompatActivity host is present.
        Activity activity = getAppCompatActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Nullable
    public final String provideTag() {
        // Always null, whatever the fragment's state.
        return null;

    }

    /** Default: let parent activity handle back. */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /** Hook every screen overrides; does nothing by default. */
    public void surtic() {
    }
}
