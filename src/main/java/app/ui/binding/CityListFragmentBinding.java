/*
 * Gives typed access to the views of the for_city_list_fragment layout. Each inflate overload
 * loads the layout and passes the root to bind. bind finds the fourteen children one by one and
 * only then builds the binding, so every public field is non-null once an instance exists. A child
 * that cannot be found stops binding with an exception that names the missing id. Callers take the
 * root from getRoot and reach the toolbar, list, card and buttons through the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import live.weather.vitality.local.channel.forecast.R;

public final class CityListFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the other views are children found under it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView resDrawableView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton addCityButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView tempNumText;

  @NonNull
  public final ImageView myLocationImage;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final RelativeLayout myLocationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView currentLocationText;

  /**
   * Typed as plain View, so a child of any view type with id view_theme_dark satisfies bind.
   */
  @NonNull
  public final View themeDarkView;

  /**
   * Arguments are matched by position, so bind must pass them in this exact order. Several
   * parameters keep the layout id names while the fields use other names; for example,
   * idAppCompatTempratueNum is stored in tempNumText and lyMyLocation in myLocationLayout.
   */
  public CityListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView aivResDrawable, @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton btnAddCity, @NonNull ImageView btnEdit,
      @NonNull MaterialCardView cardView, @NonNull AppCompatTextView idAppCompatTempratueNum,
      @NonNull ImageView imgMyLocation, @NonNull ImageView ivLocation,
      @NonNull RelativeLayout lyMyLocation, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvCurrentLocation, @NonNull View viewThemeDark) {
    this.rootView = rootView;
    this.resDrawableView = aivResDrawable;
    this.appBarLayout = appBarLayout;
    this.addCityButton = btnAddCity;
    this.editButton = btnEdit;
    this.cardView = cardView;
    this.tempNumText = idAppCompatTempratueNum;
    this.myLocationImage = imgMyLocation;
    this.locationImage = ivLocation;
    this.myLocationLayout = lyMyLocation;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.currentLocationText = tvCurrentLocation;
    this.themeDarkView = viewThemeDark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so it only helps resolve the root's layout params;
    // attaching is done on the next lines when requested.
    View root = inflater.inflate(R.layout.for_city_list_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step sets id before its lookup, so on a break id holds the first child in this order
    // that was absent; e.g. a missing btn_edit after three found views leaves id as R.id.btn_edit.
    missingId: {
      id = R.id.aiv_res_drawable;
      AppCompatImageView aivResDrawable = ViewBindings.findChildViewById(rootView, id);
      if (aivResDrawable == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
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

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.id_app_compat_tempratue_num;
      AppCompatTextView idAppCompatTempratueNum = ViewBindings.findChildViewById(rootView, id);
      if (idAppCompatTempratueNum == null) {
        break missingId;
      }

      id = R.id.img_my_location;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ly_my_location;
      RelativeLayout lyMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (lyMyLocation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.view_theme_dark;
      View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDark == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type; this happens only after all fourteen lookups have passed.
      return new CityListFragmentBinding((RelativeLayout) rootView, aivResDrawable, appBarLayout,
          btnAddCity, btnEdit, cardView, idAppCompatTempratueNum, imgMyLocation, ivLocation,
          lyMyLocation, recyclerView, toolbar, tvCurrentLocation, viewThemeDark);
    }
    // Turns the numeric id into its full resource name, so the exception text names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
