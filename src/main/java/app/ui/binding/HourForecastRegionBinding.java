/*
 * Gives typed access to the fifteen views of the
 * widget_weather_forecast_region_temperature_coming_hours layout: four ImageViews and eleven
 * TextViews. Unlike the other bindings in this package, inflate adds the layout's views straight
 * into the given parent and binds against that parent, so getRoot returns the caller's container
 * rather than a newly created view. bind looks up all fifteen views in a fixed order and throws on
 * the first one it cannot find. Instances only store the views they are given and never change
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class HourForecastRegionBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the layout was inflated into; bind makes
   * no cast, so any view type is accepted as the root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivHourFourFour;

  @NonNull
  public final ImageView ivHourFourOne;

  @NonNull
  public final ImageView ivHourFourThree;

  @NonNull
  public final ImageView ivHourFourTwo;

  @NonNull
  public final TextView maxMinMax;

  @NonNull
  public final TextView maxMinMin;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tvHourHourFourFour;

  @NonNull
  public final TextView tvHourHourFourOne;

  @NonNull
  public final TextView tvHourHourFourThree;

  @NonNull
  public final TextView tvHourHourFourTwo;

  @NonNull
  public final TextView tvTempHourFourFour;

  @NonNull
  public final TextView tvTempHourFourOne;

  @NonNull
  public final TextView tvTempHourFourThree;

  @NonNull
  public final TextView tvTempHourFourTwo;

  /**
   * bind calls this only once all fifteen lookups have returned non-null views.
   */
  public HourForecastRegionBinding(@NonNull View rootView, @NonNull ImageView ivHourFourFour,
      @NonNull ImageView ivHourFourOne, @NonNull ImageView ivHourFourThree,
      @NonNull ImageView ivHourFourTwo, @NonNull TextView maxMinMax, @NonNull TextView maxMinMin,
      @NonNull TextView temp, @NonNull TextView tvHourHourFourFour,
      @NonNull TextView tvHourHourFourOne, @NonNull TextView tvHourHourFourThree,
      @NonNull TextView tvHourHourFourTwo, @NonNull TextView tvTempHourFourFour,
      @NonNull TextView tvTempHourFourOne, @NonNull TextView tvTempHourFourThree,
      @NonNull TextView tvTempHourFourTwo) {
    this.rootView = rootView;
    this.ivHourFourFour = ivHourFourFour;
    this.ivHourFourOne = ivHourFourOne;
    this.ivHourFourThree = ivHourFourThree;
    this.ivHourFourTwo = ivHourFourTwo;
    this.maxMinMax = maxMinMax;
    this.maxMinMin = maxMinMin;
    this.temp = temp;
    this.tvHourHourFourFour = tvHourHourFourFour;
    this.tvHourHourFourOne = tvHourHourFourOne;
    this.tvHourHourFourThree = tvHourHourFourThree;
    this.tvHourHourFourTwo = tvHourHourFourTwo;
    this.tvTempHourFourFour = tvTempHourFourFour;
    this.tvTempHourFourOne = tvTempHourFourOne;
    this.tvTempHourFourThree = tvTempHourFourThree;
    this.tvTempHourFourTwo = tvTempHourFourTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes a required parent and no attach flag, because the layout's views are always added into
   * an existing container.
   */
  @NonNull
  public static HourForecastRegionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before anything is inflated. The NonNull annotation alone does not stop a
    // null at run time, so this fails fast with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached straight to parent, so they are bound from there
    inflater.inflate(R.layout.widget_weather_forecast_region_temperature_coming_hours, parent);
    // The binding's root is parent itself. Calling inflate twice on the same parent adds a second
    // copy of the layout's views to it.
    return bind(parent);
  }

  @NonNull
  public static HourForecastRegionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the missing id in id for the error message
    // below. Falling through to the return means nothing was missing.
    missingId: {
      // Order is fixed: the four iv ids, then max_min_max, max_min_min and temp, then the tv_hour
      // ids and the tv_temp ids. With several missing, only the first in this order is reported.
      id = R.id.iv_hour_four_four;
      // A view that has this id but is not an ImageView fails on this assignment with
      // ClassCastException rather than the missing-view error.
      ImageView ivHourFourFour = ViewBindings.findChildViewById(rootView, id);
      if (ivHourFourFour == null) {
        break missingId;
      }

      id = R.id.iv_hour_four_one;
      ImageView ivHourFourOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHourFourOne == null) {
        break missingId;
      }

      id = R.id.iv_hour_four_three;
      ImageView ivHourFourThree = ViewBindings.findChildViewById(rootView, id);
      if (ivHourFourThree == null) {
        break missingId;
      }

      id = R.id.iv_hour_four_two;
      ImageView ivHourFourTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivHourFourTwo == null) {
        break missingId;
      }

      id = R.id.max_min_max;
      TextView maxMinMax = ViewBindings.findChildViewById(rootView, id);
      if (maxMinMax == null) {
        break missingId;
      }

      id = R.id.max_min_min;
      TextView maxMinMin = ViewBindings.findChildViewById(rootView, id);
      if (maxMinMin == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.tv_hour_hour_four_four;
      TextView tvHourHourFourFour = ViewBindings.findChildViewById(rootView, id);
      if (tvHourHourFourFour == null) {
        break missingId;
      }

      id = R.id.tv_hour_hour_four_one;
      TextView tvHourHourFourOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHourHourFourOne == null) {
        break missingId;
      }

      id = R.id.tv_hour_hour_four_three;
      TextView tvHourHourFourThree = ViewBindings.findChildViewById(rootView, id);
      if (tvHourHourFourThree == null) {
        break missingId;
      }

      id = R.id.tv_hour_hour_four_two;
      TextView tvHourHourFourTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHourHourFourTwo == null) {
        break missingId;
      }

      id = R.id.tv_temp_hour_four_four;
      TextView tvTempHourFourFour = ViewBindings.findChildViewById(rootView, id);
      if (tvTempHourFourFour == null) {
        break missingId;
      }

      id = R.id.tv_temp_hour_four_one;
      TextView tvTempHourFourOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTempHourFourOne == null) {
        break missingId;
      }

      id = R.id.tv_temp_hour_four_three;
      TextView tvTempHourFourThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTempHourFourThree == null) {
        break missingId;
      }

      id = R.id.tv_temp_hour_four_two;
      TextView tvTempHourFourTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTempHourFourTwo == null) {
        break missingId;
      }

      // rootView is stored without a cast, so unlike the sibling bindings this step cannot fail on
      // the root's class.
      return new HourForecastRegionBinding(rootView, ivHourFourFour, ivHourFourOne, ivHourFourThree,
          ivHourFourTwo, maxMinMax, maxMinMin, temp, tvHourHourFourFour, tvHourHourFourOne,
          tvHourHourFourThree, tvHourHourFourTwo, tvTempHourFourFour, tvTempHourFourOne,
          tvTempHourFourThree, tvTempHourFourTwo);
    }
    // getResourceName gives the id's package:id/name form, so a missing temp view is reported with
    // a name ending in id/temp.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning, so callers never hold a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
