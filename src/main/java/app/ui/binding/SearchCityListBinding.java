/*
 * Binds the for_search_city_list_fragment layout, a FrameLayout screen with an app bar, a back
 * button, a floating action button, a FloatingSearchView, a RecyclerView and a plain view used for
 * a dark theme. inflate creates the tree and passes it to bind, which looks up the children in
 * field order and builds the holder; getRoot returns the root. lySearchCity is the root itself, so
 * it aliases rootView. Lookup stops at the first missing child and throws a NullPointerException
 * naming it, so a holder exists only with every view found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import live.weather.vitality.local.channel.forecast.R;

public final class SearchCityListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FloatingActionButton cardViewMap;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final FrameLayout lySearchCity;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any view class under view_theme_dark fits without a cast failing.
   */
  @NonNull
  public final View viewThemeDark;

  public SearchCityListBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView btnBack, @NonNull FloatingActionButton cardViewMap,
      @NonNull FloatingSearchView floatingSearchView, @NonNull FrameLayout lySearchCity,
      @NonNull RecyclerView recyclerView, @NonNull View viewThemeDark) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.cardViewMap = cardViewMap;
    this.floatingSearchView = floatingSearchView;
    this.lySearchCity = lySearchCity;
    this.recyclerView = recyclerView;
    this.viewThemeDark = viewThemeDark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides how the root's layout attributes are read; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.for_search_city_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCityListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup so that a null result can be reported by
      // name after the labeled block.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_view_map;
      // The assignment casts to FloatingActionButton; a view of another class under card_view_map
      // throws ClassCastException instead of the missing-view error.
      FloatingActionButton cardViewMap = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMap == null) {
        break missingId;
      }

      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
        break missingId;
      }

      // lySearchCity needs no lookup; the root is reused, and the cast runs only after the first
      // four children were found.
      FrameLayout lySearchCity = (FrameLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_theme_dark;
      // view_theme_dark is the last lookup, so it is also the last ID id can hold when bind fails.
      View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDark == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView is cast again here for the root
      // field, the same view already stored as lySearchCity.
      return new SearchCityListBinding((FrameLayout) rootView, appBarLayout, btnBack, cardViewMap,
          floatingSearchView, lySearchCity, recyclerView, viewThemeDark);
    }
    // For example, if recycler_view is missing, id equals R.id.recycler_view and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
