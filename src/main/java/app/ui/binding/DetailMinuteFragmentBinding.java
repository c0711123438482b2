/*
 * Holds direct references to the views of the for_detail_miute_fragment layout, whose root is a
 * RelativeLayout. inflate builds the view tree from that layout and hands the root to bind. bind
 * looks up every required child by id in a fixed order and passes them all to the constructor. If
 * any child is absent, bind throws a NullPointerException naming the first missing id instead of
 * returning a partly filled object. All fields are final and set once, so one binding object
 * describes one inflated tree for its whole life.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calnomex.dimension.willow.rise.suns.detail.view.MDashLineLineView;

import live.weather.vitality.local.channel.forecast.R;

/**
 * Fields are public and final, so callers read views straight from them; a new inflation needs a
 * new binding object.
 */
public final class DetailMinuteFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each field after rootView is filled by bind from the child whose R.id matches its name in
   * snake case form, for example app_bar_layout for appBarLayout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MDashLineLineView imageLineViewHorzontal;

  @NonNull
  public final MDashLineLineView imageLineViewVertical;

  @NonNull
  public final ImageView imgWeatherIconCenter;

  @NonNull
  public final ImageView imgWeatherIconEnd;

  @NonNull
  public final ImageView imgWeatherIconStart;

  @NonNull
  public final LinearLayout rlHeavyLight;

  @NonNull
  public final RecyclerView rlHorizontalMinute;

  @NonNull
  public final LinearLayout rlImageAndInfo;

  @NonNull
  public final LinearLayout rlInfomationCircle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvMinutTitle;

  @NonNull
  public final TextView tvMinuteDesc;

  @NonNull
  public final TextView tvMinuteDescCenter;

  @NonNull
  public final TextView tvMinuteDescEnd;

  @NonNull
  public final TextView tvMinuteDescStart;

  @NonNull
  public final TextView tvTimeCenter;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final View viewBottomWhiteLine;

  @NonNull
  public final View viewTopWhiteLine;

  public DetailMinuteFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MDashLineLineView imageLineViewHorzontal,
      @NonNull MDashLineLineView imageLineViewVertical, @NonNull ImageView imgWeatherIconCenter,
      @NonNull ImageView imgWeatherIconEnd, @NonNull ImageView imgWeatherIconStart,
      @NonNull LinearLayout rlHeavyLight, @NonNull RecyclerView rlHorizontalMinute,
      @NonNull LinearLayout rlImageAndInfo, @NonNull LinearLayout rlInfomationCircle,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvMinutTitle,
      @NonNull TextView tvMinuteDesc, @NonNull TextView tvMinuteDescCenter,
      @NonNull TextView tvMinuteDescEnd, @NonNull TextView tvMinuteDescStart,
      @NonNull TextView tvTimeCenter, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart,
      @NonNull View viewBottomWhiteLine, @NonNull View viewTopWhiteLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageLineViewHorzontal = imageLineViewHorzontal;
    this.imageLineViewVertical = imageLineViewVertical;
    this.imgWeatherIconCenter = imgWeatherIconCenter;
    this.imgWeatherIconEnd = imgWeatherIconEnd;
    this.imgWeatherIconStart = imgWeatherIconStart;
    this.rlHeavyLight = rlHeavyLight;
    this.rlHorizontalMinute = rlHorizontalMinute;
    this.rlImageAndInfo = rlImageAndInfo;
    this.rlInfomationCircle = rlInfomationCircle;
    this.toolbar = toolbar;
    this.tvMinutTitle = tvMinutTitle;
    this.tvMinuteDesc = tvMinuteDesc;
    this.tvMinuteDescCenter = tvMinuteDescCenter;
    this.tvMinuteDescEnd = tvMinuteDescEnd;
    this.tvMinuteDescStart = tvMinuteDescStart;
    this.tvTimeCenter = tvTimeCenter;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.viewBottomWhiteLine = viewBottomWhiteLine;
    this.viewTopWhiteLine = viewTopWhiteLine;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static DetailMinuteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailMinuteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Had the inflater attached the view itself, it would
    // return the parent, and bind needs the layout's own root. parent is still passed so the root
    // gets layout params suited to it.
    View root = inflater.inflate(R.layout.for_detail_miute_fragment, parent, false);
    // Attaching is done by hand after inflation, so a true flag requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from the first required id to the last and stop at the first one not found among
   * rootView's descendants. For example, if app_bar_layout through rl_infomation_circle are
   * present but toolbar is not, id holds R.id.toolbar when the labeled block is left, and the
   * error names that id; later views are never searched.
   */
  @NonNull
  public static DetailMinuteFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Leaving this labeled block by break skips the return below and falls through to the throw,
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.image_line_view_horzontal;
      MDashLineLineView imageLineViewHorzontal = ViewBindings.findChildViewById(rootView, id);
      if (imageLineViewHorzontal == null) {
        break missingId;
      }

      id = R.id.image_line_view_vertical;
      MDashLineLineView imageLineViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (imageLineViewVertical == null) {
        break missingId;
      }

      id = R.id.img_weather_icon_center;
      ImageView imgWeatherIconCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIconCenter == null) {
        break missingId;
      }

      id = R.id.img_weather_icon_end;
      ImageView imgWeatherIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIconEnd == null) {
        break missingId;
      }

      id = R.id.img_weather_icon_start;
      ImageView imgWeatherIconStart = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIconStart == null) {
        break missingId;
      }

      id = R.id.rl_heavy_light;
      LinearLayout rlHeavyLight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeavyLight == null) {
        break missingId;
      }

      id = R.id.rl_horizontal_minute;
      RecyclerView rlHorizontalMinute = ViewBindings.findChildViewById(rootView, id);
      if (rlHorizontalMinute == null) {
        break missingId;
      }

      id = R.id.rl_image_and_info;
      LinearLayout rlImageAndInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlImageAndInfo == null) {
        break missingId;
      }

      id = R.id.rl_infomation_circle;
      LinearLayout rlInfomationCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlInfomationCircle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_minut_title;
      AppCompatTextView tvMinutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutTitle == null) {
        break missingId;
      }

      id = R.id.tv_minute_desc;
      TextView tvMinuteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteDesc == null) {
        break missingId;
      }

      id = R.id.tv_minute_desc_center;
      TextView tvMinuteDescCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteDescCenter == null) {
        break missingId;
      }

      id = R.id.tv_minute_desc_end;
      TextView tvMinuteDescEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteDescEnd == null) {
        break missingId;
      }

      id = R.id.tv_minute_desc_start;
      TextView tvMinuteDescStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteDescStart == null) {
        break missingId;
      }

      id = R.id.tv_time_center;
      TextView tvTimeCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCenter == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.view_bottom_white_line;
      View viewBottomWhiteLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomWhiteLine == null) {
        break missingId;
      }

      id = R.id.view_top_white_line;
      View viewTopWhiteLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopWhiteLine == null) {
        break missingId;
      }

      // rootView is cast, not checked, so a root of another type gives ClassCastException here
      // rather than the missing-view error.
      return new DetailMinuteFragmentBinding((RelativeLayout) rootView, appBarLayout,
          imageLineViewHorzontal, imageLineViewVertical, imgWeatherIconCenter, imgWeatherIconEnd,
          imgWeatherIconStart, rlHeavyLight, rlHorizontalMinute, rlImageAndInfo, rlInfomationCircle,
          toolbar, tvMinutTitle, tvMinuteDesc, tvMinuteDescCenter, tvMinuteDescEnd,
          tvMinuteDescStart, tvTimeCenter, tvTimeEnd, tvTimeStart, viewBottomWhiteLine,
          viewTopWhiteLine);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names something like package:id/toolbar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised for every missing view, so callers cannot tell this case
    // from other null failures by exception type alone; the message text is the distinguishing
    // part.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
