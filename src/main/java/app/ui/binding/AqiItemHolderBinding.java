/*
 * Gives typed access to the views of the for_item_holder_aqi layout. Each inflate overload loads
 * the layout and hands the root to bind. bind looks up every required child by id and only then
 * calls the constructor, which stores the views in final fields. A binding therefore exists only
 * after every lookup succeeded, and each of its fields is non-null. If a child is absent, bind
 * throws instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnomex.dimension.willow.rise.suns.views.CoustomAqiView;
import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;

import live.weather.vitality.local.channel.forecast.R;

public final class AqiItemHolderBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind also stores this same object
   * in holdBgLayout, so the two fields always hold one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UnderlineTextView moreButton;

  @NonNull
  public final AppCompatImageView aboutImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoustomAqiView aqiGradientView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout aqiLineDesLayout;

  @NonNull
  public final RelativeLayout holdBgLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatTextView aqiText;

  @NonNull
  public final AppCompatTextView desText;

  @NonNull
  public final AppCompatTextView desLongText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores its arguments without checking them; the non-null guarantee comes from bind, so code
   * calling this constructor directly must supply views it has found itself.
   */
  public AqiItemHolderBinding(@NonNull RelativeLayout rootView, @NonNull UnderlineTextView btnMore,
      @NonNull AppCompatImageView ivAbout, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContent, @NonNull CoustomAqiView myGradientView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAqilLineDes,
      @NonNull RelativeLayout rlHoldBg, @NonNull RelativeLayout rlTitle,
      @NonNull AppCompatTextView tvAqi, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvDesLong, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.moreButton = btnMore;
    this.aboutImage = ivAbout;
    this.iconImage = ivIcon;
    this.contentLayout = llContent;
    this.aqiGradientView = myGradientView;
    this.recyclerView = recyclerView;
    this.aqiLineDesLayout = rlAqilLineDes;
    this.holdBgLayout = rlHoldBg;
    this.titleLayout = rlTitle;
    this.aqiText = tvAqi;
    this.desText = tvDes;
    this.desLongText = tvDesLong;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so it only helps resolve the root's layout params;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.for_item_holder_aqi, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiItemHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Because id is set before each lookup, a break leaves it on the child that failed; e.g. if
    // btn_more is found but iv_about is not, id equals R.id.iv_about when control reaches the
    // throw.
    missingId: {
      id = R.id.btn_more;
      UnderlineTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_about;
      AppCompatImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.my_gradient_view;
      CoustomAqiView myGradientView = ViewBindings.findChildViewById(rootView, id);
      if (myGradientView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_aqil_line_des;
      RelativeLayout rlAqilLineDes = ViewBindings.findChildViewById(rootView, id);
      if (rlAqilLineDes == null) {
        break missingId;
      }

      // The root view itself is the hold background layout.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      // The root cast before this line makes no lookup and leaves id untouched, so the hold
      // background layout can never be the view reported as missing.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      AppCompatTextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des_long;
      AppCompatTextView tvDesLong = ViewBindings.findChildViewById(rootView, id);
      if (tvDesLong == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException, not the missing-view error,
      // if the layout's root is of another type.
      return new AqiItemHolderBinding((RelativeLayout) rootView, btnMore, ivAbout, ivIcon,
          llContent, myGradientView, recyclerView, rlAqilLineDes, rlHoldBg, rlTitle, tvAqi, tvDes,
          tvDesLong, tvTitle);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
