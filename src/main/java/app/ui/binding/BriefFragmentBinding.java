/*
 * Holds every view of the brief weather screen. These are: a RelativeLayout root; icon images for
 * now and tomorrow; linear containers; a RecyclerView; a Toolbar; a nested RelativeLayout; and
 * many text views for the current and next-day readings. inflate creates the tree from
 * for_brief_fragment and passes it to bind. bind checks the required children one by one and
 * either builds the binding in one constructor call or throws naming the first missing id. The
 * binding keeps only final references, fixed at construction, into that single tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class BriefFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView tomorrowIcon;

  @NonNull
  public final LinearLayout checkout;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final LinearLayout lin1;

  /**
   * Not a child lookup: bind passes the cast root, so rootContainer and rootView are the same
   * object.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout tempMaxMin;

  @NonNull
  public final LinearLayout tomorrow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the appcompat Toolbar. The view at the toolbar id must be that class, or the typed
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView maxTemp;

  /**
   * Declared as a TextClock, unlike the other temperature fields, which are TextView. Changing the
   * view at tv_min_temp to a plain TextView would make bind fail with ClassCastException.
   */
  @NonNull
  public final TextClock minTemp;

  @NonNull
  public final TextView precip;

  @NonNull
  public final TextView realTemp;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tomorrowDesc;

  @NonNull
  public final TextView tomorrowMaxTemp;

  @NonNull
  public final TextView tomorrowMinTemp;

  @NonNull
  public final TextView tomorrowPrecip;

  @NonNull
  public final TextView tomorrowUv;

  @NonNull
  public final TextView tomorrowWind;

  @NonNull
  public final TextView tomorrowWindFrom;

  @NonNull
  public final TextView visibility;

  @NonNull
  public final TextView windFrom;

  @NonNull
  public final TextView windSpeed;

  /**
   * Typed as RelativeLayout even though its id is view_pager, so callers get layout methods here,
   * not paging ones.
   */
  @NonNull
  public final RelativeLayout pager;

  /**
   * Parameters arrive in the same order as the fields they fill. Most are TextView, so a reordered
   * argument list still compiles but silently points fields at the wrong views.
   */
  public BriefFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgSetting, @NonNull ImageView imgTomorromIcon,
      @NonNull LinearLayout lyCheckout, @NonNull LinearLayout lyDetail,
      @NonNull LinearLayout lyLin1, @NonNull RelativeLayout lyRoot,
      @NonNull LinearLayout lyTempMaxMin, @NonNull LinearLayout lyTomorrow,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvDesc,
      @NonNull TextView tvHumidity, @NonNull TextView tvLocation, @NonNull TextView tvMaxTemp,
      @NonNull TextClock tvMinTemp, @NonNull TextView tvPrecip,
      @NonNull TextView tvRealTemp, @NonNull TextView tvTemp,
      @NonNull TextView tvTomorromDesc, @NonNull TextView tvTomorromMaxTemp,
      @NonNull TextView tvTomorromMinTemp, @NonNull TextView tvTomorromPrecip,
      @NonNull TextView tvTomorromUv, @NonNull TextView tvTomorromWind,
      @NonNull TextView tvTomorromWindFrom, @NonNull TextView tvVisibility,
      @NonNull TextView tvWindFrom, @NonNull TextView tvWindSpeed,
      @NonNull RelativeLayout viewPager) {
    this.rootView = rootView;
    this.icon = imgIcon;
    this.setting = imgSetting;
    this.tomorrowIcon = imgTomorromIcon;
    this.checkout = lyCheckout;
    this.detail = lyDetail;
    this.lin1 = lyLin1;
    this.rootContainer = lyRoot;
    this.tempMaxMin = lyTempMaxMin;
    this.tomorrow = lyTomorrow;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.desc = tvDesc;
    this.humidity = tvHumidity;
    this.location = tvLocation;
    this.maxTemp = tvMaxTemp;
    this.minTemp = tvMinTemp;
    this.precip = tvPrecip;
    this.realTemp = tvRealTemp;
    this.temp = tvTemp;
    this.tomorrowDesc = tvTomorromDesc;
    this.tomorrowMaxTemp = tvTomorromMaxTemp;
    this.tomorrowMinTemp = tvTomorromMinTemp;
    this.tomorrowPrecip = tvTomorromPrecip;
    this.tomorrowUv = tvTomorromUv;
    this.tomorrowWind = tvTomorromWind;
    this.tomorrowWindFrom = tvTomorromWindFrom;
    this.visibility = tvVisibility;
    this.windFrom = tvWindFrom;
    this.windSpeed = tvWindSpeed;
    this.pager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BriefFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached. The root's own layout_ attributes
    // are then not applied as layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BriefFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. bind needs that
    // root, because it casts it to RelativeLayout and searches beneath it. A null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.for_brief_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BriefFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets every failed check jump to the shared throw with id still holding the
    // failing resource. Only a pass with no failed check reaches the return inside the block.
    missingId: {
      id = R.id.img_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.img_tomorrom_icon;
      ImageView tomorrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowIcon == null) {
        break missingId;
      }

      id = R.id.ly_checkout;
      LinearLayout checkout = ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.ly_detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.ly_lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, which searches only descendants,
      // so the root is cast directly. A root that is not a RelativeLayout throws
      // ClassCastException here, ahead of the remaining lookups.
      RelativeLayout ly_root = (RelativeLayout) rootView;

      id = R.id.ly_temp_max_min;
      LinearLayout tempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tempMaxMin == null) {
        break missingId;
      }

      id = R.id.ly_tomorrow;
      LinearLayout tomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tomorrow == null) {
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

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView maxTemp = ViewBindings.findChildViewById(rootView, id);
      if (maxTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      // The generic lookup is cast to TextClock at this assignment, so the layout's view at
      // tv_min_temp must be a TextClock or a subclass of it.
      TextClock minTemp = ViewBindings.findChildViewById(rootView, id);
      if (minTemp == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView precip = ViewBindings.findChildViewById(rootView, id);
      if (precip == null) {
        break missingId;
      }

      id = R.id.tv_real_temp;
      TextView realTemp = ViewBindings.findChildViewById(rootView, id);
      if (realTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.tv_tomorrom_desc;
      TextView tomorrowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowDesc == null) {
        break missingId;
      }

      id = R.id.tv_tomorrom_max_temp;
      TextView tomorrowMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_tomorrom_min_temp;
      TextView tomorrowMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_tomorrom_precip;
      TextView tomorrowPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowPrecip == null) {
        break missingId;
      }

      id = R.id.tv_tomorrom_uv;
      TextView tomorrowUv = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowUv == null) {
        break missingId;
      }

      id = R.id.tv_tomorrom_wind;
      TextView tomorrowWind = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowWind == null) {
        break missingId;
      }

      id = R.id.tv_tomorrom_wind_from;
      TextView tomorrowWindFrom = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowWindFrom == null) {
        break missingId;
      }

      id = R.id.tv_visibility;
      TextView visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      id = R.id.tv_wind_from;
      TextView windFrom = ViewBindings.findChildViewById(rootView, id);
      if (windFrom == null) {
        break missingId;
      }

      id = R.id.tv_wind_speed;
      TextView windSpeed = ViewBindings.findChildViewById(rootView, id);
      if (windSpeed == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The final lookup. When it succeeds, all required children have been found.
      RelativeLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast root appears twice, once as rootView and once in the ly_root slot. The argument
      // order must match the constructor exactly, since same-typed neighbours can be swapped
      // without a compile error.
      return new BriefFragmentBinding((RelativeLayout) rootView, icon, setting, tomorrowIcon,
          checkout, detail, lin1, ly_root, tempMaxMin, tomorrow, recyclerView, toolbar, desc,
          humidity, location, maxTemp, minTemp, precip, realTemp, temp, tomorrowDesc,
          tomorrowMaxTemp, tomorrowMinTemp, tomorrowPrecip, tomorrowUv, tomorrowWind,
          tomorrowWindFrom, visibility, windFrom, windSpeed, viewPager);
    }
    // The message carries the full resource name of the single id that stopped the search. If
    // tv_humidity and tv_location were both missing, only tv_humidity is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
