/*
 * Holds typed references to the root FrameLayout and eighteen child views of the
 * for_daily_detail_fragment layout, so callers reach each view through a field instead of a
 * lookup. Both inflate methods end in bind, which looks every id up once beneath the root and then
 * either builds the holder or throws, naming the first id it could not find. The fields are final
 * and keep pointing at the same view objects, so views later replaced in the hierarchy are not
 * reflected here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class ForDailyDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardViewDay;

  @NonNull
  public final ImageView imgDayIcon;

  @NonNull
  public final ImageView imgNightIcon;

  @NonNull
  public final RelativeLayout lyDayHeader;

  @NonNull
  public final LinearLayout lyDayIcon;

  @NonNull
  public final RelativeLayout lyNightHeader;

  @NonNull
  public final LinearLayout lyNightIcon;

  @NonNull
  public final RecyclerView recyclerViewDay;

  @NonNull
  public final RecyclerView recyclerViewNight;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayFeelTemp;

  @NonNull
  public final TextView tvDayTemp;

  @NonNull
  public final TextView tvDayWeatherDesc;

  @NonNull
  public final TextView tvNightFeelTemp;

  @NonNull
  public final TextView tvNightTemp;

  @NonNull
  public final TextView tvNightWeatherDesc;

  /**
   * Arguments follow field order. bind passes the views it has just found under one root, and any
   * other caller must supply views from a single hierarchy itself.
   */
  public ForDailyDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardViewDay, @NonNull ImageView imgDayIcon,
      @NonNull ImageView imgNightIcon, @NonNull RelativeLayout lyDayHeader,
      @NonNull LinearLayout lyDayIcon, @NonNull RelativeLayout lyNightHeader,
      @NonNull LinearLayout lyNightIcon, @NonNull RecyclerView recyclerViewDay,
      @NonNull RecyclerView recyclerViewNight, @NonNull NestedScrollView scrollView,
      @NonNull View toolbarShadow, @NonNull TextView tvDate, @NonNull TextView tvDayFeelTemp,
      @NonNull TextView tvDayTemp, @NonNull TextView tvDayWeatherDesc,
      @NonNull TextView tvNightFeelTemp, @NonNull TextView tvNightTemp,
      @NonNull TextView tvNightWeatherDesc) {
    this.rootView = rootView;
    this.cardViewDay = cardViewDay;
    this.imgDayIcon = imgDayIcon;
    this.imgNightIcon = imgNightIcon;
    this.lyDayHeader = lyDayHeader;
    this.lyDayIcon = lyDayIcon;
    this.lyNightHeader = lyNightHeader;
    this.lyNightIcon = lyNightIcon;
    this.recyclerViewDay = recyclerViewDay;
    this.recyclerViewNight = recyclerViewNight;
    this.scrollView = scrollView;
    this.toolbarShadow = toolbarShadow;
    this.tvDate = tvDate;
    this.tvDayFeelTemp = tvDayFeelTemp;
    this.tvDayTemp = tvDayTemp;
    this.tvDayWeatherDesc = tvDayWeatherDesc;
    this.tvNightFeelTemp = tvNightFeelTemp;
    this.tvNightTemp = tvNightTemp;
    this.tvNightWeatherDesc = tvNightWeatherDesc;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers need no cast. It is the
   * same object that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the XML layout_ attributes on the root are not turned into layout params.
   * Use the three-argument form when the future container is known.
   */
  @NonNull
  public static ForDailyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForDailyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so that layout params
    // are built for the root, and attaching is done by hand below so that bind gets the layout
    // root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.for_daily_detail_fragment, parent, false);
    // Passing true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's own root: findChildViewById searches only the views beneath it,
   * and the root itself is cast to FrameLayout at the end.
   */
  @NonNull
  public static ForDailyDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the exception below names.
    int id;
    missingId: {
      id = R.id.card_view_day;
      // The found view is cast to the declared local type, so a view with this id but another
      // class fails here with ClassCastException rather than the missing-view exception.
      FrameLayout cardViewDay = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDay == null) {
        break missingId;
      }

      id = R.id.img_day_icon;
      ImageView imgDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDayIcon == null) {
        break missingId;
      }

      id = R.id.img_night_icon;
      ImageView imgNightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNightIcon == null) {
        break missingId;
      }

      id = R.id.ly_day_header;
      RelativeLayout lyDayHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyDayHeader == null) {
        break missingId;
      }

      id = R.id.ly_day_icon;
      LinearLayout lyDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (lyDayIcon == null) {
        break missingId;
      }

      id = R.id.ly_night_header;
      RelativeLayout lyNightHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyNightHeader == null) {
        break missingId;
      }

      id = R.id.ly_night_icon;
      LinearLayout lyNightIcon = ViewBindings.findChildViewById(rootView, id);
      if (lyNightIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view_day;
      RecyclerView recyclerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDay == null) {
        break missingId;
      }

      id = R.id.recycler_view_night;
      RecyclerView recyclerViewNight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNight == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // Example: if only tv_date is absent, the eleven lookups before it succeed, id holds
      // R.id.tv_date when the break fires, and that id's name is what the message reports.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_feel_temp;
      TextView tvDayFeelTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFeelTemp == null) {
        break missingId;
      }

      id = R.id.tv_day_temp;
      TextView tvDayTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTemp == null) {
        break missingId;
      }

      id = R.id.tv_day_weather_desc;
      TextView tvDayWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayWeatherDesc == null) {
        break missingId;
      }

      id = R.id.tv_night_feel_temp;
      TextView tvNightFeelTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNightFeelTemp == null) {
        break missingId;
      }

      id = R.id.tv_night_temp;
      TextView tvNightTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNightTemp == null) {
        break missingId;
      }

      id = R.id.tv_night_weather_desc;
      TextView tvNightWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNightWeatherDesc == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have succeeded.
      return new ForDailyDetailFragmentBinding((FrameLayout) rootView, cardViewDay, imgDayIcon,
          imgNightIcon, lyDayHeader, lyDayIcon, lyNightHeader, lyNightIcon, recyclerViewDay,
          recyclerViewNight, scrollView, toolbarShadow, tvDate, tvDayFeelTemp, tvDayTemp,
          tvDayWeatherDesc, tvNightFeelTemp, tvNightTemp, tvNightWeatherDesc);
    }
    // getResourceName yields the package:type/entry form and throws Resources.NotFoundException if
    // rootView's resources have no name for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
