/*
 * Wraps the map_feature_2_fragment layout: a RelativeLayout root holding a map fragment container,
 * an animation slider with a play toggle and timestamp text, six LinearLayout rows and two other
 * LinearLayout containers. The inflate overloads create the layout and pass its root to bind,
 * which looks up twelve children by id in a fixed order and throws for the first one missing.
 * mapContainer is not looked up; it is the root itself, so rootView and mapContainer are the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import live.weather.vitality.local.channel.forecast.R;

public final class MapFeatureFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Slider animationSeekbar;

  @NonNull
  public final LinearLayout forUserChooseContainer;

  /**
   * Holds the container view, not the fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView fragmentSupportMapFragment;

  @NonNull
  public final LinearLayout llDewPoint;

  @NonNull
  public final LinearLayout llGust;

  @NonNull
  public final LinearLayout llRadar;

  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final LinearLayout llUvIndex;

  @NonNull
  public final LinearLayout llWindSpeed;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final AppCompatToggleButton playButton;

  @NonNull
  public final LinearLayout radarToolbar;

  @NonNull
  public final TextView timestampText;

  public MapFeatureFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Slider animationSeekbar, @NonNull LinearLayout forUserChooseContainer,
      @NonNull FragmentContainerView fragmentSupportMapFragment,
      @NonNull LinearLayout llDewPoint, @NonNull LinearLayout llGust,
      @NonNull LinearLayout llRadar, @NonNull LinearLayout llTemperature,
      @NonNull LinearLayout llUvIndex, @NonNull LinearLayout llWindSpeed,
      @NonNull RelativeLayout mapContainer, @NonNull AppCompatToggleButton playButton,
      @NonNull LinearLayout radarToolbar, @NonNull TextView timestampText) {
    this.rootView = rootView;
    this.animationSeekbar = animationSeekbar;
    this.forUserChooseContainer = forUserChooseContainer;
    this.fragmentSupportMapFragment = fragmentSupportMapFragment;
    this.llDewPoint = llDewPoint;
    this.llGust = llGust;
    this.llRadar = llRadar;
    this.llTemperature = llTemperature;
    this.llUvIndex = llUvIndex;
    this.llWindSpeed = llWindSpeed;
    this.mapContainer = mapContainer;
    this.playButton = playButton;
    this.radarToolbar = radarToolbar;
    this.timestampText = timestampText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFeatureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFeatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment depends only on attachToParent. parent
    // must be non-null when that flag is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.map_feature_2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFeatureFragmentBinding bind(@NonNull View rootView) {
    // Records the id of each lookup, so the exception after a break names the one that failed.
    int id;
    missingId: {
      id = R.id.animation_seekbar;
      Slider animationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (animationSeekbar == null) {
        break missingId;
      }

      id = R.id.for_user_choose_container;
      LinearLayout forUserChooseContainer = ViewBindings.findChildViewById(rootView, id);
      if (forUserChooseContainer == null) {
        break missingId;
      }

      id = R.id.fragment_support_map_fragment;
      // findChildViewById searches the descendants of rootView, so this container may sit at any
      // depth below the root.
      FragmentContainerView fragmentSupportMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSupportMapFragment == null) {
        break missingId;
      }

      id = R.id.ll_dew_point;
      LinearLayout llDewPoint = ViewBindings.findChildViewById(rootView, id);
      if (llDewPoint == null) {
        break missingId;
      }

      id = R.id.ll_gust;
      LinearLayout llGust = ViewBindings.findChildViewById(rootView, id);
      if (llGust == null) {
        break missingId;
      }

      id = R.id.ll_radar;
      LinearLayout llRadar = ViewBindings.findChildViewById(rootView, id);
      if (llRadar == null) {
        break missingId;
      }

      id = R.id.ll_temperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.ll_uv_index;
      LinearLayout llUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (llUvIndex == null) {
        break missingId;
      }

      id = R.id.ll_wind_speed;
      LinearLayout llWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llWindSpeed == null) {
        break missingId;
      }

      // The root is taken as-is because the child lookup covers only descendants of rootView,
      // never the root. id is not changed here, so a later failure still reports the right view.
      RelativeLayout mapContainer = (RelativeLayout) rootView;

      // Checks stop at the first null. A missing play_button is reported only after every earlier
      // lookup has succeeded, and later ids are never tried.
      id = R.id.play_button;
      AppCompatToggleButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.radar_toolbar;
      LinearLayout radarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (radarToolbar == null) {
        break missingId;
      }

      id = R.id.timestamp_text;
      TextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      // Both the first and the eleventh arguments are rootView cast to RelativeLayout. A root of
      // any other type throws ClassCastException.
      return new MapFeatureFragmentBinding((RelativeLayout) rootView, animationSeekbar,
          forUserChooseContainer, fragmentSupportMapFragment, llDewPoint, llGust, llRadar,
          llTemperature, llUvIndex, llWindSpeed, mapContainer, playButton, radarToolbar,
          timestampText);
    }
    // Example: if ll_uv_index is absent, the block breaks with id equal to R.id.ll_uv_index, and
    // the message reads "Missing required view with ID: " followed by that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
