/*
 * Binds a RelativeLayout-rooted layout holding a Slider, a FragmentContainerView, a toggle button,
 * a FloatingActionButton, a LinearLayout and a TextView, exposing them alongside the root. inflate
 * delegates to bind, which resolves six ids in order and throws on the first one absent. The
 * seventh field, mapContainer, takes no lookup at all, so it can never be the cause of that
 * exception. The binding holds only these view references.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;

import live.weather.vitality.local.channel.forecast.R;

public final class RadarFeatureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Slider animationSeekbar;

  @NonNull
  public final FragmentContainerView fragmentSupportMapFragment;

  /**
   * bind sets this to the very object stored in rootView, so any change made through one field
   * shows through the other.
   */
  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final AppCompatToggleButton playButton;

  @NonNull
  public final LinearLayout radarToolbar;

  @NonNull
  public final FloatingActionButton switchType;

  @NonNull
  public final TextView timestampText;

  public RadarFeatureBinding(@NonNull RelativeLayout rootView, @NonNull Slider animationSeekbar,
      @NonNull FragmentContainerView fragmentSupportMapFragment,
      @NonNull RelativeLayout mapContainer, @NonNull AppCompatToggleButton playButton,
      @NonNull LinearLayout radarToolbar, @NonNull FloatingActionButton switchType,
      @NonNull TextView timestampText) {
    this.rootView = rootView;
    this.animationSeekbar = animationSeekbar;
    this.fragmentSupportMapFragment = fragmentSupportMapFragment;
    this.mapContainer = mapContainer;
    this.playButton = playButton;
    this.radarToolbar = radarToolbar;
    this.switchType = switchType;
    this.timestampText = timestampText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. With attachToParent true,
    // the root is then added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.for_map_feature_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarFeatureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.animation_seekbar;
      Slider animationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (animationSeekbar == null) {
        break missingId;
      }

      id = R.id.fragment_support_map_fragment;
      FragmentContainerView fragmentSupportMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSupportMapFragment == null) {
        break missingId;
      }

      // The map container is the root view itself.
      RelativeLayout mapContainer = (RelativeLayout) rootView;

      // Because the root step above takes no lookup, id still holds the previous value until this
      // line. If play_button is absent, the message names play_button; mapContainer never appears
      // in a missing-id message.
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

      id = R.id.switch_type;
      FloatingActionButton switchType = ViewBindings.findChildViewById(rootView, id);
      if (switchType == null) {
        break missingId;
      }

      id = R.id.timestamp_text;
      TextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts act on the same object, so both
      // fields end up identical.
      return new RadarFeatureBinding((RelativeLayout) rootView, animationSeekbar,
          fragmentSupportMapFragment, mapContainer, playButton, radarToolbar, switchType,
          timestampText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if animation_seekbar, the map fragment container and play_button are found but
    // radar_toolbar is not, switch_type and timestamp_text are skipped. The message names
    // radar_toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
