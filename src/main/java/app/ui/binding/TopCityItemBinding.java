/*
 * Binds a city list item whose LinearLayout root holds two text views, tv_city and tv_country.
 * Inflate builds the layout and hands it to bind, which looks up both children in that order. Bind
 * either returns a binding with both views set or throws NullPointerException naming the missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class TopCityItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView countryName;

  /**
   * tvCity fills cityName and tvCountry fills countryName; no null checks happen here.
   */
  public TopCityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity,
      @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.cityName = tvCity;
    this.countryName = tvCountry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static TopCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; the item is added to it afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.for_top_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCityItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if tv_city is absent, id stays R.id.tv_city and the block is left before tv_country
    // is searched. Only the first missing view is ever reported.
    missingId: {
      id = R.id.tv_city;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new TopCityItemBinding((LinearLayout) rootView, cityName, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
