/*
 * Gives final, typed references to the views of a layout with a slider, a loading indicator, a
 * toggle button, a FrameLayout, a LinearLayout and two text views. The inflate overloads build the
 * layout and pass the root to bind, which checks seven children by id and throws a
 * NullPointerException naming the first missing one. The root RelativeLayout doubles as
 * mapContainer, so rootView and mapContainer are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.slider.Slider;

import live.weather.vitality.local.channel.forecast.R;

/**
 * @see #bind(android.view.View)
 */
public final class TileContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Slider animationSeekBar;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final AppCompatToggleButton playButton;

  @NonNull
  public final FrameLayout radarContainer;

  @NonNull
  public final LinearLayout radarToolbar;

  @NonNull
  public final TextView timestampText;

  @NonNull
  public final TextView infoTextA;

  /**
   * Argument order fixes the mapping to fields, and animationSeekbar and tvA land in
   * animationSeekBar and infoTextA; nothing here checks the views.
   */
  public TileContainerBinding(@NonNull RelativeLayout rootView, @NonNull Slider animationSeekbar,
      @NonNull SpinKitView loadingView, @NonNull RelativeLayout mapContainer,
      @NonNull AppCompatToggleButton playButton, @NonNull FrameLayout radarContainer,
      @NonNull LinearLayout radarToolbar, @NonNull TextView timestampText,
      @NonNull TextView tvA) {
    this.rootView = rootView;
    this.animationSeekBar = animationSeekbar;
    this.loadingView = loadingView;
    this.mapContainer = mapContainer;
    this.playButton = playButton;
    this.radarContainer = radarContainer;
    this.radarToolbar = radarToolbar;
    this.timestampText = timestampText;
    this.infoTextA = tvA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root; a given parent only supplies layout params unless
    // attachToParent is true, in which case a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_tile_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.animation_seekbar;
      Slider animationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (animationSeekbar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Cast sits after the slider and loading lookups: a missing one of those is reported first,
      // but a root that is not a RelativeLayout then fails here with ClassCastException before
      // play_button and later views are checked.
      RelativeLayout mapContainer = (RelativeLayout) rootView;

      id = R.id.play_button;
      AppCompatToggleButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.radar_container;
      FrameLayout radarContainer = ViewBindings.findChildViewById(rootView, id);
      if (radarContainer == null) {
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

      // tv_a is also looked up by HourlyForestItemBinding; the search is limited to this root's
      // descendants, so the two layouts do not collide.
      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      return new TileContainerBinding((RelativeLayout) rootView, animationSeekbar, loadingView,
          mapContainer, playButton, radarContainer, radarToolbar, timestampText, tvA);
    }
    // Order decides the report: if both play_button and tv_a are missing, the message names
    // play_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
