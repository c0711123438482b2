/*
 * Binds the for_holder_feature_remove layout, a RelativeLayout tree of choice icons, description
 * containers, RelativeLayout rows, price and label texts and tip images, to typed non-null fields.
 * inflate builds the view tree and hands it to bind. bind resolves 26 child views by ID in a fixed
 * order and reuses the root itself as rlHoldBg. Any missing child aborts binding with a
 * NullPointerException that names the first absent ID, so a returned instance always has every
 * field set. Callers then read the fields directly; the class keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.local.channel.forecast.R;

public final class ProPurchaseBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgChooseAd;

    @NonNull
    public final ImageView imgChooseBtnPremiumVip;

    @NonNull
    public final ImageView imgChooseBtnRemoveAd;

    @NonNull
    public final ImageView imgChooseBtnRemoveAdVip;

    @NonNull
    public final ImageView imgChooseDate;

    @NonNull
    public final ImageView imgChooseHour;

    @NonNull
    public final ImageView imgChooseMap;

    @NonNull
    public final ImageView imgMvClose;

    @NonNull
    public final ImageView imgPremiumLog;

    /**
     * lyDesc1Pro comes from ly_desc1_pro, while its siblings lyProDesc2 to lyProDesc4 come from
     * ly_pro_descN. The IDs do not follow one pattern, so renaming them needs care.
     */
    @NonNull
    public final RelativeLayout lyDesc1Pro;

    @NonNull
    public final RelativeLayout lyProDesc2;

    @NonNull
    public final RelativeLayout lyProDesc3;

    @NonNull
    public final RelativeLayout lyProDesc4;

    @NonNull
    public final RelativeLayout rlContinueBuy;

    /**
     * This is the same object as rootView. bind never looks it up and passes the cast root for
     * both arguments, so a change made through either field affects the one view.
     */
    @NonNull
    public final RelativeLayout rlHoldBg;

    @NonNull
    public final RelativeLayout rlProRemoveAds;

    @NonNull
    public final RelativeLayout rlProVipFeatureGo;

    @NonNull
    public final RelativeLayout rlProVipFeatureRemoveAdGo;

    /**
     * Bound from tv_price_premium_pro. tvPricePremiumProRemovead comes from a separate ID,
     * tv_price_premium_pro_removead, so the two texts are distinct views.
     */
    @NonNull
    public final TextView tvPricePremiumPro;

    @NonNull
    public final TextView tvPricePremiumProRemovead;

    @NonNull
    public final TextView tvProRadarVip;

    @NonNull
    public final TextView tvProRemoveAds;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView widgetTips1Pro;

    @NonNull
    public final ImageView widgetTips2Pro;

    @NonNull
    public final ImageView widgetTips3Pro;

    @NonNull
    public final ImageView widgetTips4Pro;

    /**
     * Stores references only and does no null checks; the non-null contract is met by bind.
     * Parameter names carry an ivIap or iv prefix that the fields drop, so ivIapChooseAd lands in
     * imgChooseAd and ivMvClose in imgMvClose. A new view must be added at the same position in
     * this parameter list, the assignments and the call in bind.
     */
    public ProPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIapChooseAd,
            @NonNull ImageView ivIapChooseBtnPremiumVip, @NonNull ImageView ivIapChooseBtnRemoveAd,
            @NonNull ImageView ivIapChooseBtnRemoveAdVip, @NonNull ImageView ivIapChooseDate,
            @NonNull ImageView ivIapChooseHour, @NonNull ImageView ivIapChooseMap, @NonNull ImageView ivMvClose,
            @NonNull ImageView ivPremiumLog, @NonNull RelativeLayout lyDesc1Pro,
            @NonNull RelativeLayout lyProDesc2, @NonNull RelativeLayout lyProDesc3,
            @NonNull RelativeLayout lyProDesc4, @NonNull RelativeLayout rlContinueBuy,
            @NonNull RelativeLayout rlHoldBg, @NonNull RelativeLayout rlProRemoveAds,
            @NonNull RelativeLayout rlProVipFeatureGo, @NonNull RelativeLayout rlProVipFeatureRemoveAdGo,
            @NonNull TextView tvPricePremiumPro, @NonNull TextView tvPricePremiumProRemovead,
            @NonNull TextView tvProRadarVip, @NonNull TextView tvProRemoveAds, @NonNull TextView tvTitle,
            @NonNull ImageView widgetTips1Pro, @NonNull ImageView widgetTips2Pro,
            @NonNull ImageView widgetTips3Pro, @NonNull ImageView widgetTips4Pro) {
        this.rootView = rootView;
        this.imgChooseAd = ivIapChooseAd;
        this.imgChooseBtnPremiumVip = ivIapChooseBtnPremiumVip;
        this.imgChooseBtnRemoveAd = ivIapChooseBtnRemoveAd;
        this.imgChooseBtnRemoveAdVip = ivIapChooseBtnRemoveAdVip;
        this.imgChooseDate = ivIapChooseDate;
        this.imgChooseHour = ivIapChooseHour;
        this.imgChooseMap = ivIapChooseMap;
        this.imgMvClose = ivMvClose;
        this.imgPremiumLog = ivPremiumLog;
        this.lyDesc1Pro = lyDesc1Pro;
        this.lyProDesc2 = lyProDesc2;
        this.lyProDesc3 = lyProDesc3;
        this.lyProDesc4 = lyProDesc4;
        this.rlContinueBuy = rlContinueBuy;
        this.rlHoldBg = rlHoldBg;
        this.rlProRemoveAds = rlProRemoveAds;
        this.rlProVipFeatureGo = rlProVipFeatureGo;
        this.rlProVipFeatureRemoveAdGo = rlProVipFeatureRemoveAdGo;
        this.tvPricePremiumPro = tvPricePremiumPro;
        this.tvPricePremiumProRemovead = tvPricePremiumProRemovead;
        this.tvProRadarVip = tvProRadarVip;
        this.tvProRemoveAds = tvProRemoveAds;
        this.tvTitle = tvTitle;
        this.widgetTips1Pro = widgetTips1Pro;
        this.widgetTips2Pro = widgetTips2Pro;
        this.widgetTips3Pro = widgetTips3Pro;
        this.widgetTips4Pro = widgetTips4Pro;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the top of the bound tree, which is the same reference held in rlHoldBg.
        return rootView;
    }

    @NonNull
    public static ProPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the XML root's layout_* attributes are not turned into
        // layout params until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by the explicit addView, so
        // passing attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.for_holder_feature_remove, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProPurchaseBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run in declaration order and stop at the first miss. For example, if both
        // ly_pro_desc3 and tv_title are absent, id still holds ly_pro_desc3 when the block breaks,
        // so only that name reaches the message.
        missingId: {
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null on no match instead of throwing.
            id = R.id.iv_iap_choose_ad;
            ImageView imgChooseAd = ViewBindings.findChildViewById(rootView, id);
            if (imgChooseAd == null) {
                break missingId;
            }

            id = R.id.iv_iap_choose_btn_premium_vip;
            ImageView imgChooseBtnPremiumVip = ViewBindings.findChildViewById(rootView, id);
            if (imgChooseBtnPremiumVip == null) {
                break missingId;
            }

            id = R.id.iv_iap_choose_btn_remove_ad;
            ImageView imgChooseBtnRemoveAd = ViewBindings.findChildViewById(rootView, id);
            if (imgChooseBtnRemoveAd == null) {
                break missingId;
            }

            id = R.id.iv_iap_choose_btn_remove_ad_vip;
            ImageView imgChooseBtnRemoveAdVip = ViewBindings.findChildViewById(rootView, id);
            if (imgChooseBtnRemoveAdVip == null) {
                break missingId;
            }

            id = R.id.iv_iap_choose_date;
            ImageView imgChooseDate = ViewBindings.findChildViewById(rootView, id);
            if (imgChooseDate == null) {
                break missingId;
            }

            id = R.id.iv_iap_choose_hour;
            ImageView imgChooseHour = ViewBindings.findChildViewById(rootView, id);
            if (imgChooseHour == null) {
                break missingId;
            }

            id = R.id.iv_iap_choose_map;
            ImageView imgChooseMap = ViewBindings.findChildViewById(rootView, id);
            if (imgChooseMap == null) {
                break missingId;
            }

            id = R.id.iv_mv_close;
            ImageView imgMvClose = ViewBindings.findChildViewById(rootView, id);
            if (imgMvClose == null) {
                break missingId;
            }

            id = R.id.iv_premium_log;
            ImageView imgPremiumLog = ViewBindings.findChildViewById(rootView, id);
            if (imgPremiumLog == null) {
                break missingId;
            }

            id = R.id.ly_desc1_pro;
            RelativeLayout lyDesc1Pro = ViewBindings.findChildViewById(rootView, id);
            if (lyDesc1Pro == null) {
                break missingId;
            }

            id = R.id.ly_pro_desc2;
            RelativeLayout lyProDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (lyProDesc2 == null) {
                break missingId;
            }

            id = R.id.ly_pro_desc3;
            RelativeLayout lyProDesc3 = ViewBindings.findChildViewById(rootView, id);
            if (lyProDesc3 == null) {
                break missingId;
            }

            id = R.id.ly_pro_desc4;
            RelativeLayout lyProDesc4 = ViewBindings.findChildViewById(rootView, id);
            if (lyProDesc4 == null) {
                break missingId;
            }

            id = R.id.rl_continue_buy;
            RelativeLayout rlContinueBuy = ViewBindings.findChildViewById(rootView, id);
            if (rlContinueBuy == null) {
                break missingId;
            }

            // rlHoldBg is not searched by ID. findChildViewById only looks below rootView, so the
            // root itself is taken by cast, which throws ClassCastException if the top element is
            // not a RelativeLayout. id still holds rl_continue_buy at this point, which does not
            // matter because id is reassigned before the next possible break.
            RelativeLayout rlHoldBg = (RelativeLayout) rootView;

            id = R.id.rl_pro_remove_ads;
            RelativeLayout rlProRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (rlProRemoveAds == null) {
                break missingId;
            }

            id = R.id.rl_pro_vip_feature_go;
            RelativeLayout rlProVipFeatureGo = ViewBindings.findChildViewById(rootView, id);
            if (rlProVipFeatureGo == null) {
                break missingId;
            }

            id = R.id.rl_pro_vip_feature_remove_ad_go;
            RelativeLayout rlProVipFeatureRemoveAdGo = ViewBindings.findChildViewById(rootView, id);
            if (rlProVipFeatureRemoveAdGo == null) {
                break missingId;
            }

            id = R.id.tv_price_premium_pro;
            TextView tvPricePremiumPro = ViewBindings.findChildViewById(rootView, id);
            if (tvPricePremiumPro == null) {
                break missingId;
            }

            id = R.id.tv_price_premium_pro_removead;
            TextView tvPricePremiumProRemovead = ViewBindings.findChildViewById(rootView, id);
            if (tvPricePremiumProRemovead == null) {
                break missingId;
            }

            id = R.id.tv_pro_radar_vip;
            TextView tvProRadarVip = ViewBindings.findChildViewById(rootView, id);
            if (tvProRadarVip == null) {
                break missingId;
            }

            id = R.id.tv_pro_remove_ads;
            TextView tvProRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (tvProRemoveAds == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The four widgetTips images are checked last. A layout that lacks only one of them
            // still fails the whole bind.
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

            // The argument order must match the constructor's parameter list. Neighbouring
            // arguments often share a type, so swapping two of them compiles but binds the wrong
            // views. The root is passed twice, as rootView and as rlHoldBg.
            return new ProPurchaseBinding((RelativeLayout) rootView, imgChooseAd, imgChooseBtnPremiumVip,
                    imgChooseBtnRemoveAd, imgChooseBtnRemoveAdVip, imgChooseDate, imgChooseHour, imgChooseMap,
                    imgMvClose, imgPremiumLog, lyDesc1Pro, lyProDesc2, lyProDesc3, lyProDesc4, rlContinueBuy,
                    rlHoldBg, rlProRemoveAds, rlProVipFeatureGo, rlProVipFeatureRemoveAdGo, tvPricePremiumPro,
                    tvPricePremiumProRemovead, tvProRadarVip, tvProRemoveAds, tvTitle, widgetTips1Pro,
                    widgetTips2Pro, widgetTips3Pro, widgetTips4Pro);
        }
        // Reached only by break, with id naming the failed lookup. The message is the fixed prefix
        // followed by the package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
