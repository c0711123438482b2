/*
 * Holds typed references to the children of the for_allergy_main_fragment layout: a RelativeLayout
 * root with an AppBarLayout, a TabLayout, a MaterialToolbar, two plain views and a ViewPager. A
 * caller either inflates the layout through one of the inflate overloads or passes an already
 * inflated root to bind. Both paths end in bind, which finds each child by id and builds the
 * object only when all six are present. The fields are final, so one binding keeps pointing at the
 * same view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import live.weather.vitality.local.channel.forecast.R;

public final class ForAllergyMainFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Filled from the view with id view_theme_dark_match_parent; it is required like the others, so
   * a layout without it fails in bind.
   */
  @NonNull
  public final View viewThemeDarkMatchParent;

  public ForAllergyMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarShadow, @NonNull ViewPager viewPager,
      @NonNull View viewThemeDarkMatchParent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.viewPager = viewPager;
    this.viewThemeDarkMatchParent = viewThemeDarkMatchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForAllergyMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the new root comes back detached and the inflater has no
    // parent to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForAllergyMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root (with true it would return the
    // parent), which is the view bind needs; when attachToParent is true the next step adds it,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.for_allergy_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForAllergyMainFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The label lets every failed lookup jump past the constructor call, with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_theme_dark_match_parent;
      View viewThemeDarkMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDarkMatchParent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ForAllergyMainFragmentBinding((RelativeLayout) rootView, appBarLayout, tabLayout,
          toolbar, toolbarShadow, viewPager, viewThemeDarkMatchParent);
    }
    // Example: if tab_layout is absent, id still equals R.id.tab_layout, so the message ends with
    // that full resource name, and toolbar and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
