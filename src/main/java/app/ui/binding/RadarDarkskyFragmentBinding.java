/*
 * Binds the radar fragment layout and holds its RelativeLayout root plus nine child views found by
 * id. inflate creates the tree without letting the inflater attach it, adds it to a parent only on
 * request, and then hands the root to bind. bind builds the object only when every lookup
 * succeeds; otherwise it throws with the name of the first id it could not find. The fields are
 * final, so one binding always refers to the same view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnomex.dimension.willow.rise.suns.locations.ForGridRadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class RadarDarkskyFragmentBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a RelativeLayout throws a
   * ClassCastException there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMenuList;

  @NonNull
  public final LinearLayout forUserChooseContainer;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ForGridRadioGroup radioGroup;

  @NonNull
  public final ImageView switchType;

  @NonNull
  public final ImageView switchTypeMenu;

  @NonNull
  public final FrameLayout touchOverlay;

  @NonNull
  public final LinearLayout viewFail;

  /**
   * Stores references only; a new view tree needs a new bind call, because these fields cannot be
   * reassigned.
   */
  public RadarDarkskyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMenuList, @NonNull LinearLayout forUserChooseContainer,
      @NonNull SpinKitView loadingView, @NonNull FrameLayout mapContainer,
      @NonNull ForGridRadioGroup radioGroup, @NonNull ImageView switchType,
      @NonNull ImageView switchTypeMenu, @NonNull FrameLayout touchOverlay,
      @NonNull LinearLayout viewFail) {
    this.rootView = rootView;
    this.flMenuList = flMenuList;
    this.forUserChooseContainer = forUserChooseContainer;
    this.loadingView = loadingView;
    this.mapContainer = mapContainer;
    this.radioGroup = radioGroup;
    this.switchType = switchType;
    this.switchTypeMenu = switchTypeMenu;
    this.touchOverlay = touchOverlay;
    this.viewFail = viewFail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarDarkskyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_* attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarDarkskyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the return value as the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.for_radar_darksky_fragment, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarDarkskyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups follow declaration order and stop at the first miss; if map_container and view_fail
    // are both absent, only map_container is reported.
    missingId: {
      id = R.id.fl_menu_list;
      FrameLayout flMenuList = ViewBindings.findChildViewById(rootView, id);
      if (flMenuList == null) {
        break missingId;
      }

      id = R.id.for_user_choose_container;
      LinearLayout forUserChooseContainer = ViewBindings.findChildViewById(rootView, id);
      if (forUserChooseContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // loading_view must be a SpinKitView or a subclass, because the generic lookup casts on
      // assignment and throws a ClassCastException otherwise.
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.radio_group;
      ForGridRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.switch_type;
      ImageView switchType = ViewBindings.findChildViewById(rootView, id);
      if (switchType == null) {
        break missingId;
      }

      id = R.id.switch_type_menu;
      ImageView switchTypeMenu = ViewBindings.findChildViewById(rootView, id);
      if (switchTypeMenu == null) {
        break missingId;
      }

      id = R.id.touch_overlay;
      FrameLayout touchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (touchOverlay == null) {
        break missingId;
      }

      id = R.id.view_fail;
      LinearLayout viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new RadarDarkskyFragmentBinding((RelativeLayout) rootView, flMenuList,
          forUserChooseContainer, loadingView, mapContainer, radioGroup, switchType, switchTypeMenu,
          touchOverlay, viewFail);
    }
    // Turns the failing id into its full resource name so the exception message identifies the
    // entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
