/*
 * Holds typed, final references to the views of the R.layout.for_drawer_fragment layout, so
 * callers reach its app bar, icons, row layouts, switches, unit labels and list without repeated
 * lookups. Both inflate overloads end in bind, which checks every required id below the root and
 * either builds an instance or throws naming the first id it could not find. The constructor only
 * stores what it is given. An instance built through bind therefore holds 46 non-null looked-up
 * views, all found below the root it was given. getRoot hands back that root as a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.local.channel.forecast.R;

/**
 * A view binding class for the {@code for_drawer_fragment} layout.
 */
public final class DrawerFragmentBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever view it receives to RelativeLayout, so the layout's
   * root element has to be a RelativeLayout or binding fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The two ic-prefixed fields are distinct from the icon-prefixed ones. icSettings comes from
   * R.id.ic_settings and iconSettings from R.id.icon_settings, so they are different views, and
   * edits must keep the prefix straight.
   */
  @NonNull
  public final ImageView icClear;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final ImageView iconDailyWeather;

  @NonNull
  public final ImageView iconFeedback;

  @NonNull
  public final ImageView iconNightInfo;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final ImageView iconPrecipUnit;

  @NonNull
  public final ImageView iconPremiumPro;

  @NonNull
  public final ImageView iconPressureUnit;

  @NonNull
  public final ImageView iconPrivacyPolicy;

  @NonNull
  public final ImageView iconRate;

  @NonNull
  public final ImageView iconRemoveAd;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final ImageView iconTempUnit;

  @NonNull
  public final ImageView iconVisibilityUnit;

  @NonNull
  public final ImageView iconWindUnit;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Sixteen RelativeLayout fields follow, each bound from the ly_ id of the same spelling,
   * including ly_notiication_switch and ly_win_unit. Field names mirror those ids as spelled, so
   * changing one means also changing the id constant used in bind.
   */
  @NonNull
  public final RelativeLayout lyBackground;

  @NonNull
  public final RelativeLayout lyClear;

  @NonNull
  public final RelativeLayout lyDailyWeather;

  @NonNull
  public final RelativeLayout lyFeedback;

  @NonNull
  public final RelativeLayout lyNightInfo;

  @NonNull
  public final RelativeLayout lyNotiicationSwitch;

  @NonNull
  public final RelativeLayout lyPrecipUnit;

  @NonNull
  public final RelativeLayout lyPremiumPro;

  @NonNull
  public final RelativeLayout lyPressureUnit;

  @NonNull
  public final RelativeLayout lyPrivacyPolicy;

  @NonNull
  public final RelativeLayout lyRate;

  @NonNull
  public final RelativeLayout lyRemoveAd;

  @NonNull
  public final RelativeLayout lySetting;

  @NonNull
  public final RelativeLayout lyTempUnit;

  @NonNull
  public final RelativeLayout lyVisibilityUnit;

  @NonNull
  public final RelativeLayout lyWinUnit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The four switches are declared as SwitchMaterial, so the layout must use that class or a
   * subclass for each switch_ id, or the matching assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchMaterial switchBackground;

  @NonNull
  public final SwitchMaterial switchDailyWeather;

  @NonNull
  public final SwitchMaterial switchNight;

  @NonNull
  public final SwitchMaterial switchNotification;

  /**
   * The five tv_ fields are typed UnderlineTextView, so the same class rule applies to the layout
   * entries for tv_precip_unit through tv_wind_unit.
   */
  @NonNull
  public final UnderlineTextView tvPrecipUnit;

  @NonNull
  public final UnderlineTextView tvPressureUnit;

  @NonNull
  public final UnderlineTextView tvTempUnit;

  @NonNull
  public final UnderlineTextView tvVisibilityUnit;

  @NonNull
  public final UnderlineTextView tvWindUnit;

  /**
   * Typed as plain View, so any widget carrying view_theme_dark satisfies bind. Code that needs a
   * narrower type must cast it itself.
   */
  @NonNull
  public final View viewThemeDark;

  /**
   * Performs no lookups or checks and keeps the references it gets. Parameters come in runs of one
   * type: 18 ImageViews, 16 RelativeLayouts, 4 SwitchMaterial and 5 UnderlineTextView. Swapping
   * two neighbours compiles without error and silently binds the wrong view, so the order must
   * stay in step with the call in bind.
   */
  public DrawerFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView icClear, @NonNull ImageView icSettings, @NonNull ImageView iconBackground,
      @NonNull ImageView iconDailyWeather, @NonNull ImageView iconFeedback,
      @NonNull ImageView iconNightInfo, @NonNull ImageView iconNotification,
      @NonNull ImageView iconPrecipUnit, @NonNull ImageView iconPremiumPro,
      @NonNull ImageView iconPressureUnit, @NonNull ImageView iconPrivacyPolicy,
      @NonNull ImageView iconRate, @NonNull ImageView iconRemoveAd, @NonNull ImageView iconSettings,
      @NonNull ImageView iconTempUnit, @NonNull ImageView iconVisibilityUnit,
      @NonNull ImageView iconWindUnit, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout lyBackground, @NonNull RelativeLayout lyClear,
      @NonNull RelativeLayout lyDailyWeather, @NonNull RelativeLayout lyFeedback,
      @NonNull RelativeLayout lyNightInfo, @NonNull RelativeLayout lyNotiicationSwitch,
      @NonNull RelativeLayout lyPrecipUnit, @NonNull RelativeLayout lyPremiumPro,
      @NonNull RelativeLayout lyPressureUnit, @NonNull RelativeLayout lyPrivacyPolicy,
      @NonNull RelativeLayout lyRate, @NonNull RelativeLayout lyRemoveAd,
      @NonNull RelativeLayout lySetting, @NonNull RelativeLayout lyTempUnit,
      @NonNull RelativeLayout lyVisibilityUnit, @NonNull RelativeLayout lyWinUnit,
      @NonNull RecyclerView recyclerView, @NonNull SwitchMaterial switchBackground,
      @NonNull SwitchMaterial switchDailyWeather, @NonNull SwitchMaterial switchNight,
      @NonNull SwitchMaterial switchNotification, @NonNull UnderlineTextView tvPrecipUnit,
      @NonNull UnderlineTextView tvPressureUnit, @NonNull UnderlineTextView tvTempUnit,
      @NonNull UnderlineTextView tvVisibilityUnit, @NonNull UnderlineTextView tvWindUnit,
      @NonNull View viewThemeDark) {
    // Each assignment copies the parameter of the same name. Because every field is final, a
    // binding never points at a different view after construction.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.icClear = icClear;
    this.icSettings = icSettings;
    this.iconBackground = iconBackground;
    this.iconDailyWeather = iconDailyWeather;
    this.iconFeedback = iconFeedback;
    this.iconNightInfo = iconNightInfo;
    this.iconNotification = iconNotification;
    this.iconPrecipUnit = iconPrecipUnit;
    this.iconPremiumPro = iconPremiumPro;
    this.iconPressureUnit = iconPressureUnit;
    this.iconPrivacyPolicy = iconPrivacyPolicy;
    this.iconRate = iconRate;
    this.iconRemoveAd = iconRemoveAd;
    this.iconSettings = iconSettings;
    this.iconTempUnit = iconTempUnit;
    this.iconVisibilityUnit = iconVisibilityUnit;
    this.iconWindUnit = iconWindUnit;
    this.imgLogo = imgLogo;
    this.lyBackground = lyBackground;
    this.lyClear = lyClear;
    this.lyDailyWeather = lyDailyWeather;
    this.lyFeedback = lyFeedback;
    this.lyNightInfo = lyNightInfo;
    this.lyNotiicationSwitch = lyNotiicationSwitch;
    this.lyPrecipUnit = lyPrecipUnit;
    this.lyPremiumPro = lyPremiumPro;
    this.lyPressureUnit = lyPressureUnit;
    this.lyPrivacyPolicy = lyPrivacyPolicy;
    this.lyRate = lyRate;
    this.lyRemoveAd = lyRemoveAd;
    this.lySetting = lySetting;
    this.lyTempUnit = lyTempUnit;
    this.lyVisibilityUnit = lyVisibilityUnit;
    this.lyWinUnit = lyWinUnit;
    this.recyclerView = recyclerView;
    this.switchBackground = switchBackground;
    this.switchDailyWeather = switchDailyWeather;
    this.switchNight = switchNight;
    this.switchNotification = switchNotification;
    this.tvPrecipUnit = tvPrecipUnit;
    this.tvPressureUnit = tvPressureUnit;
    this.tvTempUnit = tvTempUnit;
    this.tvVisibilityUnit = tvVisibilityUnit;
    this.tvWindUnit = tvWindUnit;
    this.viewThemeDark = viewThemeDark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the reference set at construction, narrowing ViewBinding's View return type to
    // RelativeLayout so callers get the concrete type without a cast.
    return rootView;
  }

  @NonNull
  public static DrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, so layout_
    // attributes on the layout's root element are not applied. Use the three-argument overload
    // when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, even when attaching is wanted. With true it
    // would return the parent rather than the inflated view, and bind needs the layout's own root.
    // Passing the parent still lets its LayoutParams type apply the root's layout_ attributes.
    View root = inflater.inflate(R.layout.for_drawer_fragment, parent, false);
    if (attachToParent) {
      // Attachment happens here instead, after inflation. parent is dereferenced, so
      // attachToParent true needs a non-null parent; otherwise a NullPointerException is thrown
      // before any binding exists.
      parent.addView(root);
    }
    // The fresh root goes through the same checks as a view inflated elsewhere, so a layout
    // lacking any required id fails here with the exception from bind.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Lookups use ViewBindings.findChildViewById, which
   * searches below rootView, and the final step casts rootView itself to RelativeLayout. Passing
   * some other view either reports a missing id or throws ClassCastException.
   */
  @NonNull
  public static DrawerFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block replaces 46 separate throw sites. Every failed check breaks to the code
    // after the block, where id still holds the id just tried. Only a run in which every check
    // passes reaches the return inside the block.
    missingId: {
      // findChildViewById is generic, so the declared local type chooses the cast. A view with
      // this id but of another class throws ClassCastException at the assignment instead of
      // yielding null; only an absent id takes the break.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ic_clear;
      ImageView icClear = ViewBindings.findChildViewById(rootView, id);
      if (icClear == null) {
        break missingId;
      }

      id = R.id.ic_settings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.icon_background;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.icon_daily_weather;
      ImageView iconDailyWeather = ViewBindings.findChildViewById(rootView, id);
      if (iconDailyWeather == null) {
        break missingId;
      }

      id = R.id.icon_feedback;
      ImageView iconFeedback = ViewBindings.findChildViewById(rootView, id);
      if (iconFeedback == null) {
        break missingId;
      }

      id = R.id.icon_night_info;
      ImageView iconNightInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconNightInfo == null) {
        break missingId;
      }

      id = R.id.icon_notification;
      ImageView iconNotification = ViewBindings.findChildViewById(rootView, id);
      if (iconNotification == null) {
        break missingId;
      }

      id = R.id.icon_precip_unit;
      ImageView iconPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconPrecipUnit == null) {
        break missingId;
      }

      id = R.id.icon_premium_pro;
      ImageView iconPremiumPro = ViewBindings.findChildViewById(rootView, id);
      if (iconPremiumPro == null) {
        break missingId;
      }

      id = R.id.icon_pressure_unit;
      ImageView iconPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconPressureUnit == null) {
        break missingId;
      }

      id = R.id.icon_privacy_policy;
      ImageView iconPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.icon_rate;
      ImageView iconRate = ViewBindings.findChildViewById(rootView, id);
      if (iconRate == null) {
        break missingId;
      }

      id = R.id.icon_remove_ad;
      ImageView iconRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (iconRemoveAd == null) {
        break missingId;
      }

      // Looked up independently of R.id.ic_settings earlier. Both ids must exist in the layout,
      // and each feeds its own constructor argument.
      id = R.id.icon_settings;
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.icon_temp_unit;
      ImageView iconTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconTempUnit == null) {
        break missingId;
      }

      id = R.id.icon_visibility_unit;
      ImageView iconVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.icon_wind_unit;
      ImageView iconWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (iconWindUnit == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ly_background;
      RelativeLayout lyBackground = ViewBindings.findChildViewById(rootView, id);
      if (lyBackground == null) {
        break missingId;
      }

      id = R.id.ly_clear;
      RelativeLayout lyClear = ViewBindings.findChildViewById(rootView, id);
      if (lyClear == null) {
        break missingId;
      }

      id = R.id.ly_daily_weather;
      RelativeLayout lyDailyWeather = ViewBindings.findChildViewById(rootView, id);
      if (lyDailyWeather == null) {
        break missingId;
      }

      id = R.id.ly_feedback;
      RelativeLayout lyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lyFeedback == null) {
        break missingId;
      }

      id = R.id.ly_night_info;
      RelativeLayout lyNightInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyNightInfo == null) {
        break missingId;
      }

      // The id constant is spelled ly_notiication_switch and must match the id in the layout
      // exactly. Otherwise the lookup returns null and bind reports it missing.
      id = R.id.ly_notiication_switch;
      RelativeLayout lyNotiicationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lyNotiicationSwitch == null) {
        break missingId;
      }

      id = R.id.ly_precip_unit;
      RelativeLayout lyPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyPrecipUnit == null) {
        break missingId;
      }

      id = R.id.ly_premium_pro;
      RelativeLayout lyPremiumPro = ViewBindings.findChildViewById(rootView, id);
      if (lyPremiumPro == null) {
        break missingId;
      }

      id = R.id.ly_pressure_unit;
      RelativeLayout lyPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyPressureUnit == null) {
        break missingId;
      }

      id = R.id.ly_privacy_policy;
      RelativeLayout lyPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lyPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ly_rate;
      RelativeLayout lyRate = ViewBindings.findChildViewById(rootView, id);
      if (lyRate == null) {
        break missingId;
      }

      id = R.id.ly_remove_ad;
      RelativeLayout lyRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (lyRemoveAd == null) {
        break missingId;
      }

      id = R.id.ly_setting;
      RelativeLayout lySetting = ViewBindings.findChildViewById(rootView, id);
      if (lySetting == null) {
        break missingId;
      }

      id = R.id.ly_temp_unit;
      RelativeLayout lyTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyTempUnit == null) {
        break missingId;
      }

      id = R.id.ly_visibility_unit;
      RelativeLayout lyVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.ly_win_unit;
      RelativeLayout lyWinUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyWinUnit == null) {
        break missingId;
      }

      // Fetched like the other views. bind sets no adapter or layout manager on it, so callers
      // must configure the list before it can show items.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_background;
      SwitchMaterial switchBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchBackground == null) {
        break missingId;
      }

      id = R.id.switch_daily_weather;
      SwitchMaterial switchDailyWeather = ViewBindings.findChildViewById(rootView, id);
      if (switchDailyWeather == null) {
        break missingId;
      }

      id = R.id.switch_night;
      SwitchMaterial switchNight = ViewBindings.findChildViewById(rootView, id);
      if (switchNight == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchMaterial switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tv_precip_unit;
      UnderlineTextView tvPrecipUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipUnit == null) {
        break missingId;
      }

      id = R.id.tv_pressure_unit;
      UnderlineTextView tvPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      UnderlineTextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_visibility_unit;
      UnderlineTextView tvVisibilityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibilityUnit == null) {
        break missingId;
      }

      id = R.id.tv_wind_unit;
      UnderlineTextView tvWindUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWindUnit == null) {
        break missingId;
      }

      // The last lookup. Because the local is typed View, the generic cast cannot fail here, so
      // only an absent view_theme_dark stops the binding.
      id = R.id.view_theme_dark;
      View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDark == null) {
        break missingId;
      }

      // Reached only after all 46 lookups succeed. Argument order must match the constructor's
      // parameter list, and since many neighbours share a type, the compiler will not catch a
      // swap.
      return new DrawerFragmentBinding((RelativeLayout) rootView, appBarLayout, icClear, icSettings,
          iconBackground, iconDailyWeather, iconFeedback, iconNightInfo, iconNotification,
          iconPrecipUnit, iconPremiumPro, iconPressureUnit, iconPrivacyPolicy, iconRate,
          iconRemoveAd, iconSettings, iconTempUnit, iconVisibilityUnit, iconWindUnit, imgLogo,
          lyBackground, lyClear, lyDailyWeather, lyFeedback, lyNightInfo, lyNotiicationSwitch,
          lyPrecipUnit, lyPremiumPro, lyPressureUnit, lyPrivacyPolicy, lyRate, lyRemoveAd, lySetting,
          lyTempUnit, lyVisibilityUnit, lyWinUnit, recyclerView, switchBackground,
          switchDailyWeather, switchNight, switchNotification, tvPrecipUnit, tvPressureUnit,
          tvTempUnit, tvVisibilityUnit, tvWindUnit, viewThemeDark);
    }
    // Reached only through a break. Example: if app_bar_layout is found but ic_clear is absent, id
    // is left at R.id.ic_clear and the name comes back in package:id/ic_clear form. Later ids are
    // never checked, so a layout missing several views reports only the earliest one in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the full resource name.
    // Code that wants to detect a layout lacking required views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
