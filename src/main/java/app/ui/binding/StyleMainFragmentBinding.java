/*
 * Gives final, typed references to the views of a screen layout with an app bar, tabs, a toolbar,
 * a ViewPager2 and an overlay view. The inflate overloads inflate the layout and hand the root to
 * bind, which checks five children by id in order and throws a NullPointerException naming the
 * first one missing. The root serves as two fields, rootView and mainContainer.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import live.weather.vitality.local.channel.forecast.R;

/**
 * @see #bind(android.view.View)
 */
public final class StyleMainFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView; bind fills it by casting the root instead of a lookup.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Looked up as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View themeDarkView;

  public StyleMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout rlStyleMainFragment,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager, @NonNull View viewThemeDarkMatchParent) {
    this.rootView = rootView;
    this.appBar = appBarLayout;
    this.mainContainer = rlStyleMainFragment;
    this.tabs = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.themeDarkView = viewThemeDarkMatchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root itself is returned; the parent, when given, only
    // supplies layout params and is attached to below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.for_style_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Cast after the app bar lookup but before the rest: a root that is not a RelativeLayout
      // fails here with ClassCastException, so a missing tab_layout would go unreported.
      RelativeLayout rlStyleMainFragment = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_theme_dark_match_parent;
      View viewThemeDarkMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDarkMatchParent == null) {
        break missingId;
      }

      return new StyleMainFragmentBinding((RelativeLayout) rootView, appBar, rlStyleMainFragment,
          tabs, toolbar, viewPager, viewThemeDarkMatchParent);
    }
    // id still holds the value of the lookup that broke out, e.g. R.id.toolbar when the toolbar is
    // absent, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
