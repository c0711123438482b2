/*
 * Collects the views of one AQI list item: a RelativeLayout root, an image, a CoustomAqiView, a
 * RecyclerView, a nested RelativeLayout and four text views. inflate builds the tree from
 * item_list_aqi and hands it to bind. bind resolves the children in a fixed order and either
 * constructs the binding or throws with the resource name of the first absent id. All fields are
 * final and assigned once, so each binding is a fixed set of references into one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnomex.dimension.willow.rise.suns.views.CoustomAqiView;

import live.weather.vitality.local.channel.forecast.R;

public final class AqiListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView about;

  @NonNull
  public final CoustomAqiView gradientView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout aqiLineDes;

  /**
   * Not looked up as a child. bind passes the root itself, so holdBg and rootView are the same
   * view.
   */
  @NonNull
  public final RelativeLayout holdBg;

  @NonNull
  public final AppCompatTextView aqi;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final AppCompatTextView desLong;

  @NonNull
  public final AppCompatTextView time;

  public AqiListItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivAbout,
      @NonNull CoustomAqiView myGradientView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAqilLineDes, @NonNull RelativeLayout rlHoldBg,
      @NonNull AppCompatTextView tvAqi, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvDesLong, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.about = ivAbout;
    this.gradientView = myGradientView;
    this.list = recyclerView;
    this.aqiLineDes = rlAqilLineDes;
    this.holdBg = rlHoldBg;
    this.aqi = tvAqi;
    this.des = tvDes;
    this.desLong = tvDesLong;
    this.time = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attachment. The caller gets a detached root and
    // must add it to a container before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_aqi, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater matters: with attachToRoot true the
      // inflater returns the parent instead of the layout root, and bind would then search and
      // cast the wrong view. A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_about;
      // findChildViewById casts its result to the declared type. If the layout holds a different
      // view class at this id, the assignment throws ClassCastException rather than taking the
      // missing-id path.
      AppCompatImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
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

      // The cast root is reused as the holdBg argument. Because this cast sits between lookups, a
      // wrong root type fails here even when every later child exists.
      RelativeLayout rl_hold_bg = (RelativeLayout) rootView;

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

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list. tvAqi, tvDes, tvDesLong
      // and tvTime share a type, so swapping any two of them still compiles but wires the wrong
      // text into each field.
      return new AqiListItemBinding((RelativeLayout) rootView, ivAbout, myGradientView,
          recyclerView, rlAqilLineDes, rl_hold_bg, tvAqi, tvDes, tvDesLong, tvTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, if only the last lookup failed, the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
