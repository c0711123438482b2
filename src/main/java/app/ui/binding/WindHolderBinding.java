/*
 * Gives final, typed references to the views of a layout with five text views, three plain views
 * and a WindView. The inflate overloads inflate the layout and pass the root to bind, which casts
 * the root first and then checks nine children by id in order, throwing a NullPointerException
 * naming the first missing id. rootView and holdBgLayout are the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnomex.dimension.willow.rise.suns.views.WindView;

import live.weather.vitality.local.channel.forecast.R;

/**
 * @see #bind(android.view.View)
 */
public final class WindHolderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout holdBgLayout;

  @NonNull
  public final TextView pressureText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView windText;

  @NonNull
  public final TextView windDirectionText;

  @NonNull
  public final TextView windLevelText;

  /**
   * windPath1, windPath2 and windPillar are plain Views; bind checks only that a view with each id
   * exists.
   */
  @NonNull
  public final View windPath1;

  @NonNull
  public final View windPath2;

  @NonNull
  public final View windPillar;

  @NonNull
  public final WindView windView;

  /**
   * Arguments map to fields by position; rlHoldBg becomes holdBgLayout and windPillar1 becomes
   * windPillar. No checks run here.
   */
  public WindHolderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlHoldBg,
      @NonNull TextView tvPressure, @NonNull TextView tvTitle, @NonNull TextView tvWind,
      @NonNull TextView tvWindDirection, @NonNull TextView tvWindLevel,
      @NonNull View viewWindPath1, @NonNull View viewWindPath2, @NonNull View windPillar1,
      @NonNull WindView windView) {
    this.rootView = rootView;
    this.holdBgLayout = rlHoldBg;
    this.pressureText = tvPressure;
    this.titleText = tvTitle;
    this.windText = tvWind;
    this.windDirectionText = tvWindDirection;
    this.windLevelText = tvWindLevel;
    this.windPath1 = viewWindPath1;
    this.windPath2 = viewWindPath2;
    this.windPillar = windPillar1;
    this.windView = windView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root unattached; a parent only supplies layout params unless
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.for_item_holder_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a RelativeLayout throws ClassCastException at
      // once, before any missing view could be reported.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      // From here every lookup sets id before searching, so each break below leaves the searched
      // id in it.
      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_direction;
      TextView tvWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvWindDirection == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      TextView tvWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWindLevel == null) {
        break missingId;
      }

      id = R.id.view_wind_path1;
      View viewWindPath1 = ViewBindings.findChildViewById(rootView, id);
      if (viewWindPath1 == null) {
        break missingId;
      }

      id = R.id.view_wind_path2;
      View viewWindPath2 = ViewBindings.findChildViewById(rootView, id);
      if (viewWindPath2 == null) {
        break missingId;
      }

      id = R.id.wind_pillar1;
      View windPillar1 = ViewBindings.findChildViewById(rootView, id);
      if (windPillar1 == null) {
        break missingId;
      }

      id = R.id.windView;
      WindView windView = ViewBindings.findChildViewById(rootView, id);
      if (windView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root appears twice, as rootView and as
      // rlHoldBg.
      return new WindHolderBinding((RelativeLayout) rootView, rlHoldBg, tvPressure, tvTitle, tvWind,
          tvWindDirection, tvWindLevel, viewWindPath1, viewWindPath2, windPillar1, windView);
    }
    // With tv_wind and windView both absent, the lookup stops at tv_wind and the message names
    // only tv_wind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
