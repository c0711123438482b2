/*
 * Fragment base that gives subclasses the host AppCompatActivity, a way to finish it, a tag that
 * is always null, and a back-press default of false so the host handles the press.
 */
package app.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

/**
 * Same as ActivityAwareFragment.
 */
public abstract class LegacyActivityFragment extends Fragment
        implements BackPressHandler {

    @Nullable public final AppCompatActivity getAppCompatActivity() {
        // Returns null both when detached and when the host is not an AppCompatActivity.
        if (getActivity() instanceof AppCompatActivity c) {
            return c;
        }
        return null;
    }

    public final void finishActivity() {
        // Finishing is skipped when no AppCompatActivity host is present.
        Activity activity = getAppCompatActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Nullable
    public final String provideTag() {
        return null;
    }

    @Override public boolean onBackPressed() {
        return false;
    }
}
