/*
 * Gives typed access to the twenty-five child views of a dialog layout, plus its LinearLayout
 * root. inflate builds the tree from for_vip_feature_remove_ad_dialog and passes the root to bind.
 * bind looks up each child by resource id in a fixed order and passes them all, positionally, to
 * the constructor. The first child not found stops the search and raises an exception naming its
 * id, so a binding exists only when every view is present. The instance keeps only these final
 * references and does no work of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.local.channel.forecast.R;

public final class DialogVipFeatureRemoveAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The first eight ImageView fields, from iapChooseAd to proCloseFeatureDialog, are filled from
   * ids with the iv_ prefix. They are listed here in the same order that bind looks them up.
   */
  @NonNull
  public final ImageView iapChooseAd;

  @NonNull
  public final ImageView iapChooseBtnPremiumVip;

  @NonNull
  public final ImageView iapChooseBtnRemoveAd;

  @NonNull
  public final ImageView iapChooseBtnRemoveAdVip;

  @NonNull
  public final ImageView iapChooseDate;

  @NonNull
  public final ImageView iapChooseHour;

  @NonNull
  public final ImageView iapChooseMap;

  @NonNull
  public final ImageView proCloseFeatureDialog;

  /**
   * The nine RelativeLayout fields come from the ly_ and rl_ ids. Field names do not always mirror
   * their ids: proDesc1Layout comes from ly_desc1_pro, while its three neighbours come from
   * ly_pro_descN, and continueBuyLayout comes from rl_continue_buy.
   */
  @NonNull
  public final RelativeLayout proDesc1Layout;

  @NonNull
  public final RelativeLayout proDesc2Layout;

  @NonNull
  public final RelativeLayout proDesc3Layout;

  @NonNull
  public final RelativeLayout proDesc4Layout;

  @NonNull
  public final RelativeLayout continueBuyLayout;

  @NonNull
  public final RelativeLayout proRemoveAdsLayout;

  @NonNull
  public final RelativeLayout proVipFeatureGoLayout;

  @NonNull
  public final RelativeLayout proVipFeatureRemoveAdGoLayout;

  /**
   * The five TextView fields come from the tv_ ids. For example, pricePremiumProRemoveAdText is
   * bound to tv_price_premium_pro_removead.
   */
  @NonNull
  public final TextView pricePremiumProText;

  @NonNull
  public final TextView pricePremiumProRemoveAdText;

  @NonNull
  public final TextView proRadarVipText;

  @NonNull
  public final TextView proRemoveAdsText;

  @NonNull
  public final TextView titleText;

  /**
   * The four widgetTipsNPro images come from ids of the same name, widget_tipsN_pro.
   */
  @NonNull
  public final ImageView widgetTips1Pro;

  @NonNull
  public final ImageView widgetTips2Pro;

  @NonNull
  public final ImageView widgetTips3Pro;

  @NonNull
  public final ImageView widgetTips4Pro;

  /**
   * Takes twenty-six views by position, many of them of the same type. A caller that swaps two
   * ImageView or RelativeLayout arguments still compiles but binds the wrong views. Nothing here
   * checks the arguments.
   */
  public DialogVipFeatureRemoveAdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iapChooseAd, @NonNull ImageView iapChooseBtnPremiumVip,
      @NonNull ImageView iapChooseBtnRemoveAd, @NonNull ImageView iapChooseBtnRemoveAdVip,
      @NonNull ImageView iapChooseDate, @NonNull ImageView iapChooseHour,
      @NonNull ImageView iapChooseMap, @NonNull ImageView proCloseFeatureDialog,
      @NonNull RelativeLayout proDesc1Layout, @NonNull RelativeLayout proDesc2Layout,
      @NonNull RelativeLayout proDesc3Layout, @NonNull RelativeLayout proDesc4Layout,
      @NonNull RelativeLayout continueBuyLayout, @NonNull RelativeLayout proRemoveAdsLayout,
      @NonNull RelativeLayout proVipFeatureGoLayout,
      @NonNull RelativeLayout proVipFeatureRemoveAdGoLayout,
      @NonNull TextView pricePremiumProText, @NonNull TextView pricePremiumProRemoveAdText,
      @NonNull TextView proRadarVipText, @NonNull TextView proRemoveAdsText,
      @NonNull TextView titleText, @NonNull ImageView widgetTips1Pro,
      @NonNull ImageView widgetTips2Pro, @NonNull ImageView widgetTips3Pro,
      @NonNull ImageView widgetTips4Pro) {
    this.rootView = rootView;
    this.iapChooseAd = iapChooseAd;
    this.iapChooseBtnPremiumVip = iapChooseBtnPremiumVip;
    this.iapChooseBtnRemoveAd = iapChooseBtnRemoveAd;
    this.iapChooseBtnRemoveAdVip = iapChooseBtnRemoveAdVip;
    this.iapChooseDate = iapChooseDate;
    this.iapChooseHour = iapChooseHour;
    this.iapChooseMap = iapChooseMap;
    this.proCloseFeatureDialog = proCloseFeatureDialog;
    this.proDesc1Layout = proDesc1Layout;
    this.proDesc2Layout = proDesc2Layout;
    this.proDesc3Layout = proDesc3Layout;
    this.proDesc4Layout = proDesc4Layout;
    this.continueBuyLayout = continueBuyLayout;
    this.proRemoveAdsLayout = proRemoveAdsLayout;
    this.proVipFeatureGoLayout = proVipFeatureGoLayout;
    this.proVipFeatureRemoveAdGoLayout = proVipFeatureRemoveAdGoLayout;
    this.pricePremiumProText = pricePremiumProText;
    this.pricePremiumProRemoveAdText = pricePremiumProRemoveAdText;
    this.proRadarVipText = proRadarVipText;
    this.proRemoveAdsText = proRemoveAdsText;
    this.titleText = titleText;
    this.widgetTips1Pro = widgetTips1Pro;
    this.widgetTips2Pro = widgetTips2Pro;
    this.widgetTips3Pro = widgetTips3Pro;
    this.widgetTips4Pro = widgetTips4Pro;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipFeatureRemoveAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipFeatureRemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the dialog's own root rather than the
    // parent. The root is attached by hand only when asked. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.for_vip_feature_remove_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipFeatureRemoveAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the first view that was not
      // found. If iv_iap_choose_ad exists but iv_iap_choose_btn_premium_vip does not, the error
      // names the latter, and no later lookup runs.
      id = R.id.iv_iap_choose_ad;
      ImageView iapChooseAd = ViewBindings.findChildViewById(rootView, id);
      if (iapChooseAd == null) {
        break missingId;
      }

      id = R.id.iv_iap_choose_btn_premium_vip;
      ImageView iapChooseBtnPremiumVip = ViewBindings.findChildViewById(rootView, id);
      if (iapChooseBtnPremiumVip == null) {
        break missingId;
      }

      id = R.id.iv_iap_choose_btn_remove_ad;
      ImageView iapChooseBtnRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (iapChooseBtnRemoveAd == null) {
        break missingId;
      }

      id = R.id.iv_iap_choose_btn_remove_ad_vip;
      ImageView iapChooseBtnRemoveAdVip = ViewBindings.findChildViewById(rootView, id);
      if (iapChooseBtnRemoveAdVip == null) {
        break missingId;
      }

      id = R.id.iv_iap_choose_date;
      ImageView iapChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (iapChooseDate == null) {
        break missingId;
      }

      id = R.id.iv_iap_choose_hour;
      ImageView iapChooseHour = ViewBindings.findChildViewById(rootView, id);
      if (iapChooseHour == null) {
        break missingId;
      }

      id = R.id.iv_iap_choose_map;
      ImageView iapChooseMap = ViewBindings.findChildViewById(rootView, id);
      if (iapChooseMap == null) {
        break missingId;
      }

      id = R.id.iv_pro_close_feature_dialog;
      ImageView proCloseFeatureDialog = ViewBindings.findChildViewById(rootView, id);
      if (proCloseFeatureDialog == null) {
        break missingId;
      }

      // This id does not follow the ly_pro_descN pattern used by the next three lookups. Renaming
      // it in the layout means changing this line too.
      id = R.id.ly_desc1_pro;
      RelativeLayout proDesc1Layout = ViewBindings.findChildViewById(rootView, id);
      if (proDesc1Layout == null) {
        break missingId;
      }

      id = R.id.ly_pro_desc2;
      RelativeLayout proDesc2Layout = ViewBindings.findChildViewById(rootView, id);
      if (proDesc2Layout == null) {
        break missingId;
      }

      id = R.id.ly_pro_desc3;
      RelativeLayout proDesc3Layout = ViewBindings.findChildViewById(rootView, id);
      if (proDesc3Layout == null) {
        break missingId;
      }

      id = R.id.ly_pro_desc4;
      RelativeLayout proDesc4Layout = ViewBindings.findChildViewById(rootView, id);
      if (proDesc4Layout == null) {
        break missingId;
      }

      id = R.id.rl_continue_buy;
      RelativeLayout continueBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueBuyLayout == null) {
        break missingId;
      }

      id = R.id.rl_pro_remove_ads;
      RelativeLayout proRemoveAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (proRemoveAdsLayout == null) {
        break missingId;
      }

      id = R.id.rl_pro_vip_feature_go;
      RelativeLayout proVipFeatureGoLayout = ViewBindings.findChildViewById(rootView, id);
      if (proVipFeatureGoLayout == null) {
        break missingId;
      }

      // The two "go" layouts are looked up separately. rl_pro_vip_feature_go and
      // rl_pro_vip_feature_remove_ad_go must both exist, or bind throws.
      id = R.id.rl_pro_vip_feature_remove_ad_go;
      RelativeLayout proVipFeatureRemoveAdGoLayout = ViewBindings.findChildViewById(rootView, id);
      if (proVipFeatureRemoveAdGoLayout == null) {
        break missingId;
      }

      id = R.id.tv_price_premium_pro;
      TextView pricePremiumProText = ViewBindings.findChildViewById(rootView, id);
      if (pricePremiumProText == null) {
        break missingId;
      }

      id = R.id.tv_price_premium_pro_removead;
      TextView pricePremiumProRemoveAdText = ViewBindings.findChildViewById(rootView, id);
      if (pricePremiumProRemoveAdText == null) {
        break missingId;
      }

      id = R.id.tv_pro_radar_vip;
      TextView proRadarVipText = ViewBindings.findChildViewById(rootView, id);
      if (proRadarVipText == null) {
        break missingId;
      }

      id = R.id.tv_pro_remove_ads;
      TextView proRemoveAdsText = ViewBindings.findChildViewById(rootView, id);
      if (proRemoveAdsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The four tip images are checked last. A layout missing only one of them still fails the
      // whole bind, after all twenty-one earlier lookups have succeeded.
      id = R.id.widget_tips1_pro;
      ImageView widgetTips1Pro = ViewBindings.findChildViewById(rootView, id);
      if (widgetTips1Pro == null) {
        break missingId;
      }

      id = R.id.widget_tips2_pro;
      ImageView widgetTips2Pro = ViewBindings.findChildViewById(rootView, id);
      if (widgetTips2Pro == null) {
        break missingId;
      }

      id = R.id.widget_tips3_pro;
      ImageView widgetTips3Pro = ViewBindings.findChildViewById(rootView, id);
      if (widgetTips3Pro == null) {
        break missingId;
      }

      id = R.id.widget_tips4_pro;
      ImageView widgetTips4Pro = ViewBindings.findChildViewById(rootView, id);
      if (widgetTips4Pro == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Adding or reordering a view
      // means changing the field, the constructor parameter, the assignment and this call
      // together. The LinearLayout cast throws ClassCastException if the layout root is of another
      // type.
      return new DialogVipFeatureRemoveAdBinding((LinearLayout) rootView, iapChooseAd,
          iapChooseBtnPremiumVip, iapChooseBtnRemoveAd, iapChooseBtnRemoveAdVip, iapChooseDate,
          iapChooseHour, iapChooseMap, proCloseFeatureDialog, proDesc1Layout, proDesc2Layout,
          proDesc3Layout, proDesc4Layout, continueBuyLayout, proRemoveAdsLayout,
          proVipFeatureGoLayout, proVipFeatureRemoveAdGoLayout, pricePremiumProText,
          pricePremiumProRemoveAdText, proRadarVipText, proRemoveAdsText, titleText, widgetTips1Pro,
          widgetTips2Pro, widgetTips3Pro, widgetTips4Pro);
    }
    // Reached only by a break. id is still the one that failed, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
