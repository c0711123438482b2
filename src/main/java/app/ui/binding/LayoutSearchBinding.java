/*
 * Inflates the search screen layout and binds its app bar, toolbar, map icon and base frame
 * container under a RelativeLayout root. Both inflate overloads end in bind, which fetches the
 * four children in order and throws on the first missing one, naming it. Otherwise every field is
 * set once and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import live.weather.vitality.local.channel.forecast.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout ablLayout;

  @NonNull
  public final FrameLayout flBaseActivity;

  @NonNull
  public final AppCompatImageView ivToCoustomMap;

  @NonNull
  public final MaterialToolbar toolbarView;

  /**
   * Only assigns fields and does not verify that the views belong to rootView.
   */
  public LayoutSearchBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout ablLayout,
      @NonNull FrameLayout flBaseActivity, @NonNull AppCompatImageView ivToCoustomMap,
      @NonNull MaterialToolbar toolbarView) {
    this.rootView = rootView;
    this.ablLayout = ablLayout;
    this.flBaseActivity = flBaseActivity;
    this.ivToCoustomMap = ivToCoustomMap;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens separately below, and only when
    // asked for, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for error reporting: with abl_layout and toolbar_view both absent, the
      // exception names abl_layout.
      id = R.id.abl_layout;
      AppBarLayout ablLayout = ViewBindings.findChildViewById(rootView, id);
      if (ablLayout == null) {
        break missingId;
      }

      id = R.id.fl_base_activity;
      FrameLayout flBaseActivity = ViewBindings.findChildViewById(rootView, id);
      if (flBaseActivity == null) {
        break missingId;
      }

      id = R.id.iv_to_coustom_map;
      AppCompatImageView ivToCoustomMap = ViewBindings.findChildViewById(rootView, id);
      if (ivToCoustomMap == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout top element. Otherwise this line throws
      // ClassCastException even after all lookups have passed.
      return new LayoutSearchBinding((RelativeLayout) rootView, ablLayout, flBaseActivity,
          ivToCoustomMap, toolbarView);
    }
    // getResourceName yields a full name ending in :id/toolbar_view or similar, which is appended
    // to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
