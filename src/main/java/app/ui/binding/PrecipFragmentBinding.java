/*
 * Binds the precipitation screen: a LinearLayout root holding an app bar, separate RecyclerViews
 * for daily and hourly lists, and a Toolbar. inflate builds the tree and bind resolves the four
 * children in order, either constructing the binding or throwing with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import live.weather.vitality.local.channel.forecast.R;

public final class PrecipFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView dailyList;

  @NonNull
  public final RecyclerView hourlyList;

  @NonNull
  public final Toolbar toolbar;

  public PrecipFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView recyclerViewDaily, @NonNull RecyclerView recyclerViewHourly,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBarLayout;
    this.dailyList = recyclerViewDaily;
    this.hourlyList = recyclerViewHourly;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrecipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrecipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the LinearLayout root and not the parent. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.for_precip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrecipFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The daily and hourly lists are looked up by separate ids, so each field holds its own
      // RecyclerView.
      id = R.id.recycler_view_daily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.recycler_view_hourly;
      RecyclerView recyclerViewHourly = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHourly == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is not passed twice. The cast makes a
      // non-LinearLayout root throw ClassCastException even after every child was found.
      return new PrecipFragmentBinding((LinearLayout) rootView, appBar, recyclerViewDaily,
          recyclerViewHourly, toolbar);
    }
    // If app_bar_layout is absent, this is reached with id still set to it, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
