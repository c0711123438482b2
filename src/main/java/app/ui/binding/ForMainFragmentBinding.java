/*
 * Binds the for_main_fragment layout: a FrameLayout root with a LinearLayout, a PageIndicatorView
 * and a ViewPager. The inflate overloads create the view tree and defer to bind, which requires
 * all three children and throws naming the first one it cannot find. Nothing here links the
 * indicator to the pager; the binding only exposes the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import live.weather.vitality.local.channel.forecast.R;

public final class ForMainFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set from the view with id ll_pager_indicator_view; the field name does not match the id.
   */
  @NonNull
  public final LinearLayout pagerIndicatorLayout;

  @NonNull
  public final PageIndicatorView pagerIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  public ForMainFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPagerIndicatorView, @NonNull PageIndicatorView pagerIndicatorView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pagerIndicatorLayout = llPagerIndicatorView;
    this.pagerIndicatorView = pagerIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the returned view is the layout root; the separate addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.for_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForMainFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_pager_indicator_view;
      LinearLayout llPagerIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (llPagerIndicatorView == null) {
        break missingId;
      }

      id = R.id.pager_indicator_view;
      PageIndicatorView pagerIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorView == null) {
        break missingId;
      }

      // view_pager is looked up last, so it is reported only when both earlier children are
      // present.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ForMainFragmentBinding((FrameLayout) rootView, llPagerIndicatorView,
          pagerIndicatorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
