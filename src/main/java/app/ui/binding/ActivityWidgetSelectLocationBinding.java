/*
 * Gives typed access to the views of the widget location-selection layout, so callers need not
 * look each one up themselves. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds six required child views by resource id and hands them, with the root, to the
 * constructor. If any child is missing, bind throws an exception that names that child's id, and
 * no instance is made. Each instance holds only final view references, set once and never changed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.local.channel.forecast.R;

public final class ActivityWidgetSelectLocationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton addCityButton;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout findMeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the given views as they are, with no checks of its own. bind is the path that confirms
   * each view exists before calling this.
   */
  public ActivityWidgetSelectLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton addCityButton,
      @NonNull View line, @NonNull FrameLayout findMeLayout, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.addCityButton = addCityButton;
    this.line = line;
    this.findMeLayout = findMeLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Returns the same object as getRootView, typed as View to satisfy the ViewBinding interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root, and bind needs the root. The view is then added
    // by hand. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_widget_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetSelectLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so when a search returns null the break leaves id
    // holding exactly that view's id. For example, if app_bar_layout is found but btn_add_city is
    // not, the message names btn_add_city. Lookups run in a fixed order, so only the first missing
    // view is ever reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_city;
      FloatingActionButton addCityButton = ViewBindings.findChildViewById(rootView, id);
      if (addCityButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ly_find_me;
      FrameLayout findMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (findMeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. This is
      // checked only after all six children are found.
      return new ActivityWidgetSelectLocationBinding((RelativeLayout) rootView, appBarLayout,
          addCityButton, line, findMeLayout, recyclerView, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
