/*
 * Gives typed access to the location manager screen: the root RelativeLayout plus nineteen child
 * views, including the app bar, toolbar, add-city button, swipe-refresh list and the
 * current-location row. Inflate builds the layout and always goes through bind, which looks up
 * every child by id in a fixed order and builds the instance only when all are present. If any
 * child is missing, bind throws NullPointerException naming the first missing id, so a partly
 * bound object never exists. The fields are final and set once, so one binding object belongs to
 * one inflated view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import live.weather.vitality.local.channel.forecast.R;

public final class FragmentLocationManagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton btnAddCity;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ConstraintLayout clLocNone;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDefaultCity;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLocationMk;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final ConstraintLayout lyMyLocation;

  @NonNull
  public final ProgressBar pbLocateLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCityManagerSrf;

  /**
   * Not looked up by id: bind fills it with the root view cast to RelativeLayout, so it is the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlFragmentLocationManager;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final Guideline vGl;

  @NonNull
  public final View viewThemeDarkMatchParent;

  /**
   * Stores the views without checking them. Callers who construct it directly must supply real,
   * non-null views themselves, because the presence checks exist only in bind.
   */
  public FragmentLocationManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton btnAddCity,
      @NonNull ImageView btnEdit, @NonNull ConstraintLayout clLocNone, @NonNull ImageView ivBg,
      @NonNull ImageView ivDefaultCity, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLocationMk, @NonNull ImageView ivWeatherIcon,
      @NonNull ConstraintLayout lyMyLocation, @NonNull ProgressBar pbLocateLoading,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlCityManagerSrf,
      @NonNull RelativeLayout rlFragmentLocationManager,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvLocationName, @NonNull TextView tvTemp, @NonNull Guideline vGl,
      @NonNull View viewThemeDarkMatchParent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddCity = btnAddCity;
    this.btnEdit = btnEdit;
    this.clLocNone = clLocNone;
    this.ivBg = ivBg;
    this.ivDefaultCity = ivDefaultCity;
    this.ivDelete = ivDelete;
    this.ivLocationMk = ivLocationMk;
    this.ivWeatherIcon = ivWeatherIcon;
    this.lyMyLocation = lyMyLocation;
    this.pbLocateLoading = pbLocateLoading;
    this.recyclerView = recyclerView;
    this.rlCityManagerSrf = rlCityManagerSrf;
    this.rlFragmentLocationManager = rlFragmentLocationManager;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvLocationName = tvLocationName;
    this.tvTemp = tvTemp;
    this.vGl = vGl;
    this.viewThemeDarkMatchParent = viewThemeDarkMatchParent;
  }

  /**
   * Returns the root typed as a plain View, as the ViewBinding interface requires, for use with
   * setContentView or a fragment's onCreateView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot but typed as RelativeLayout, so callers can skip a cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take its layout parameters from the
    // parent without being added. Attaching happens after inflation only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.for_fragment_location_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id and then breaks out of this labeled block if the view is not
    // found. After the block, id therefore holds the id that failed, and the code below turns it
    // into an error message.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById returns null when no view with this id lies below the root; a view of a
      // different class throws ClassCastException at this assignment instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_city;
      FloatingActionButton btnAddCity = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCity == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cl_loc_none;
      ConstraintLayout clLocNone = ViewBindings.findChildViewById(rootView, id);
      if (clLocNone == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_default_city;
      ImageView ivDefaultCity = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultCity == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_location_mk;
      ImageView ivLocationMk = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationMk == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ly_my_location;
      ConstraintLayout lyMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (lyMyLocation == null) {
        break missingId;
      }

      id = R.id.pb_locate_loading;
      ProgressBar pbLocateLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLocateLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_city_manager_srf;
      RelativeLayout rlCityManagerSrf = ViewBindings.findChildViewById(rootView, id);
      if (rlCityManagerSrf == null) {
        break missingId;
      }

      // This cast sits between two lookups but does no search, so id is not changed. A root that
      // is not a RelativeLayout throws ClassCastException here, not the missing-view error.
      RelativeLayout rlFragmentLocationManager = (RelativeLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.v_gl;
      Guideline vGl = ViewBindings.findChildViewById(rootView, id);
      if (vGl == null) {
        break missingId;
      }

      id = R.id.view_theme_dark_match_parent;
      View viewThemeDarkMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDarkMatchParent == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root is cast once more for the
      // rootView field.
      return new FragmentLocationManagerBinding((RelativeLayout) rootView, appBarLayout,
          btnAddCity, btnEdit, clLocNone, ivBg, ivDefaultCity, ivDelete, ivLocationMk,
          ivWeatherIcon, lyMyLocation, pbLocateLoading, recyclerView, rlCityManagerSrf,
          rlFragmentLocationManager, swipeRefreshLayout, toolbar, tvLocationName, tvTemp,
          vGl, viewThemeDarkMatchParent);
    }
    // Example: if every view up to recycler_view is found but rl_city_manager_srf is absent, id
    // still holds R.id.rl_city_manager_srf. getResourceName turns it into the full
    // "package:id/rl_city_manager_srf" form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
