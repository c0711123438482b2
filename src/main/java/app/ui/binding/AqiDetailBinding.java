/*
 * Wraps a layout whose root is a FrameLayout and collects five required descendant views into
 * final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which looks the ids up in a fixed order. bind either builds the binding or throws, naming
 * the first id it could not find. The binding holds only view references, so it matches the tree
 * it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import live.weather.vitality.local.channel.forecast.R;

public final class AqiDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablLayout;

  @NonNull
  public final FrameLayout flBaseActivity;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final View viewThemeDark;

  public AqiDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout ablLayout,
      @NonNull FrameLayout flBaseActivity, @NonNull View toolbarShadow,
      @NonNull Toolbar toolbarView, @NonNull View viewThemeDark) {
    this.rootView = rootView;
    this.ablLayout = ablLayout;
    this.flBaseActivity = flBaseActivity;
    this.toolbarShadow = toolbarShadow;
    this.toolbarView = toolbarView;
    this.viewThemeDark = viewThemeDark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params from
    // the parent without adding the view. Adding happens just below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.for_aqi_des_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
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

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.view_theme_dark;
      View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDark == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root class fails here with a
      // ClassCastException.
      return new AqiDetailBinding((FrameLayout) rootView, ablLayout, flBaseActivity, toolbarShadow,
          toolbarView, viewThemeDark);
    }
    // For example, if abl_layout and fl_base_activity are found but toolbar_shadow is not, the
    // break leaves id at R.id.toolbar_shadow. That resource's full name then goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
