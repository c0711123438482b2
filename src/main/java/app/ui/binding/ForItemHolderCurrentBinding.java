/*
 * Wraps one inflated for_item_holder_current layout as final, typed references to its root
 * RelativeLayout and twenty-four child views. Each inflate method inflates without attaching,
 * attaches by hand if asked, and hands the root to bind. bind resolves every id beneath that root
 * in a fixed order and builds the holder only when all of them are present. Several fields use
 * narrower widget classes (AppCompatImageView, AppCompatTextView, UnderlineTextView), so the
 * layout must declare those exact classes or subclasses for the matching ids, and callers get
 * their methods without casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;

import live.weather.vitality.local.channel.forecast.R;

/**
 * Instances are built only with every view already resolved, and the views are never looked up
 * again, so the fields describe the hierarchy as it was at bind time.
 */
public final class ForItemHolderCurrentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final AppCompatImageView imgAlert;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final ImageView ivAqiIcon;

  @NonNull
  public final LinearLayout llAqiCurrentContent;

  @NonNull
  public final RelativeLayout lyAlert;

  @NonNull
  public final RelativeLayout lyAlertTop;

  @NonNull
  public final LinearLayout lyTempMaxMin;

  @NonNull
  public final RelativeLayout rlHumidity;

  @NonNull
  public final RelativeLayout rlTempAll;

  @NonNull
  public final RelativeLayout rlThemeDarkBg;

  @NonNull
  public final View rlThemeDarkBgOrl;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final ImageView tvAlertButton;

  @NonNull
  public final TextView tvAqiDes;

  @NonNull
  public final TextView tvAqiScore;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvRealFeel;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final UnderlineTextView underLineMinute;

  /**
   * Stores each argument unchanged, in field order. bind calls this with views that all came from
   * one root.
   */
  public ForItemHolderCurrentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContent, @NonNull AppCompatImageView imgAlert,
      @NonNull ImageView imgWeatherIcon, @NonNull ImageView ivAqiIcon,
      @NonNull LinearLayout llAqiCurrentContent, @NonNull RelativeLayout lyAlert,
      @NonNull RelativeLayout lyAlertTop, @NonNull LinearLayout lyTempMaxMin,
      @NonNull RelativeLayout rlHumidity, @NonNull RelativeLayout rlTempAll,
      @NonNull RelativeLayout rlThemeDarkBg, @NonNull View rlThemeDarkBgOrl,
      @NonNull TextView tvAlert, @NonNull ImageView tvAlertButton, @NonNull TextView tvAqiDes,
      @NonNull TextView tvAqiScore, @NonNull TextView tvHumidity, @NonNull TextView tvMaxTemp,
      @NonNull TextView tvMinTemp, @NonNull TextView tvRealFeel,
      @NonNull AppCompatTextView tvTemp, @NonNull TextView tvTempUnit,
      @NonNull TextView tvWeatherDesc, @NonNull UnderlineTextView underLineMinute) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.imgAlert = imgAlert;
    this.imgWeatherIcon = imgWeatherIcon;
    this.ivAqiIcon = ivAqiIcon;
    this.llAqiCurrentContent = llAqiCurrentContent;
    this.lyAlert = lyAlert;
    this.lyAlertTop = lyAlertTop;
    this.lyTempMaxMin = lyTempMaxMin;
    this.rlHumidity = rlHumidity;
    this.rlTempAll = rlTempAll;
    this.rlThemeDarkBg = rlThemeDarkBg;
    this.rlThemeDarkBgOrl = rlThemeDarkBgOrl;
    this.tvAlert = tvAlert;
    this.tvAlertButton = tvAlertButton;
    this.tvAqiDes = tvAqiDes;
    this.tvAqiScore = tvAqiScore;
    this.tvHumidity = tvHumidity;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvRealFeel = tvRealFeel;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
    this.tvWeatherDesc = tvWeatherDesc;
    this.underLineMinute = underLineMinute;
  }

  /**
   * Returns the RelativeLayout passed to bind, narrowed from the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's XML layout_ attributes are not resolved into layout params, which
   * matters if the root is later placed in a container.
   */
  @NonNull
  public static ForItemHolderCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForItemHolderCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching through it would make inflate
    // return the parent, and bind would then search the wrong root and cast it.
    View root = inflater.inflate(R.layout.for_item_holder_current, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from bottom_content to under_line_minute. The first failure ends
   * the block, so at most one missing id is reported per call even if several are absent.
   */
  @NonNull
  public static ForItemHolderCurrentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the exception below names.
    int id;
    missingId: {
      id = R.id.bottom_content;
      RelativeLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.img_alert;
      // The generic lookup result is checked against AppCompatImageView here. A plain ImageView
      // with this id therefore throws ClassCastException instead of reaching the missing-view
      // path.
      AppCompatImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.iv_aqi_icon;
      ImageView ivAqiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAqiIcon == null) {
        break missingId;
      }

      id = R.id.ll_aqi_current_content;
      LinearLayout llAqiCurrentContent = ViewBindings.findChildViewById(rootView, id);
      if (llAqiCurrentContent == null) {
        break missingId;
      }

      id = R.id.ly_alert;
      RelativeLayout lyAlert = ViewBindings.findChildViewById(rootView, id);
      if (lyAlert == null) {
        break missingId;
      }

      id = R.id.ly_alert_top;
      RelativeLayout lyAlertTop = ViewBindings.findChildViewById(rootView, id);
      if (lyAlertTop == null) {
        break missingId;
      }

      id = R.id.ly_temp_max_min;
      LinearLayout lyTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (lyTempMaxMin == null) {
        break missingId;
      }

      id = R.id.rl_humidity;
      RelativeLayout rlHumidity = ViewBindings.findChildViewById(rootView, id);
      if (rlHumidity == null) {
        break missingId;
      }

      id = R.id.rl_temp_all;
      RelativeLayout rlTempAll = ViewBindings.findChildViewById(rootView, id);
      if (rlTempAll == null) {
        break missingId;
      }

      id = R.id.rl_theme_dark_bg;
      RelativeLayout rlThemeDarkBg = ViewBindings.findChildViewById(rootView, id);
      if (rlThemeDarkBg == null) {
        break missingId;
      }

      id = R.id.rl_theme_dark_bg_orl;
      View rlThemeDarkBgOrl = ViewBindings.findChildViewById(rootView, id);
      if (rlThemeDarkBgOrl == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_alert_button;
      // This field is typed ImageView, so the view with this id must be an ImageView or subclass
      // for the cast to pass.
      ImageView tvAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertButton == null) {
        break missingId;
      }

      id = R.id.tv_aqi_des;
      TextView tvAqiDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiDes == null) {
        break missingId;
      }

      id = R.id.tv_aqi_score;
      TextView tvAqiScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiScore == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_real_feel;
      TextView tvRealFeel = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFeel == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      // The view with id tv_temp must be an AppCompatTextView or subclass. The same id is typed
      // TextView in other layouts, which does not clash because each lookup is limited to its own
      // root.
      AppCompatTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.under_line_minute;
      // Last of the twenty-four lookups. If only this id is missing, all twenty-three earlier
      // views are found and then discarded before the exception is thrown.
      UnderlineTextView underLineMinute = ViewBindings.findChildViewById(rootView, id);
      if (underLineMinute == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view handed to bind is not a
      // RelativeLayout.
      return new ForItemHolderCurrentBinding((RelativeLayout) rootView, bottomContent, imgAlert,
          imgWeatherIcon, ivAqiIcon, llAqiCurrentContent, lyAlert, lyAlertTop, lyTempMaxMin,
          rlHumidity, rlTempAll, rlThemeDarkBg, rlThemeDarkBgOrl, tvAlert, tvAlertButton, tvAqiDes,
          tvAqiScore, tvHumidity, tvMaxTemp, tvMinTemp, tvRealFeel, tvTemp, tvTempUnit,
          tvWeatherDesc, underLineMinute);
    }
    // getResourceName turns the failing id into its package:type/entry name and throws
    // Resources.NotFoundException if no name exists for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
