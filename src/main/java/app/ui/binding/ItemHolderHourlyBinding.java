/*
 * Binds the hourly section layout. inflate builds the tree detached, adds it to a parent only on
 * request, and passes the root to bind. bind looks up ten child ids in order and then constructs
 * an object that holds them together with the root. The root is stored twice, as rootView and as
 * rlHoldBg, and both point to the same RelativeLayout. A missing child stops construction with a
 * NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;
import com.calnomex.dimension.willow.rise.suns.views.WeatherHoursChartView;

import live.weather.vitality.local.channel.forecast.R;

public final class ItemHolderHourlyBinding implements ViewBinding {
  /**
   * The same object as rlHoldBg; both come from the cast of the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UnderlineTextView btnMore;

  @NonNull
  public final FrameLayout flHourTypeLine;

  @NonNull
  public final FrameLayout flHourTypeList;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout lyTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewList;

  /**
   * Not found by id: it is the root itself, so changing it also changes the view returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlHoldBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvTypeStyle;

  @NonNull
  public final WeatherHoursChartView viewHoursChart;

  /**
   * Keeps the references without checks. rootView and rlHoldBg are separate parameters, but bind
   * passes the same view for both.
   */
  public ItemHolderHourlyBinding(@NonNull RelativeLayout rootView,
      @NonNull UnderlineTextView btnMore, @NonNull FrameLayout flHourTypeLine,
      @NonNull FrameLayout flHourTypeList, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout lyTitle, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewList, @NonNull RelativeLayout rlHoldBg,
      @NonNull TextView tvTitle, @NonNull ImageView tvTypeStyle,
      @NonNull WeatherHoursChartView viewHoursChart) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.flHourTypeLine = flHourTypeLine;
    this.flHourTypeList = flHourTypeList;
    this.ivIcon = ivIcon;
    this.lyTitle = lyTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewList = recyclerViewList;
    this.rlHoldBg = rlHoldBg;
    this.tvTitle = tvTitle;
    this.tvTypeStyle = tvTypeStyle;
    this.viewHoursChart = viewHoursChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so there is no container to resolve the root's layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.for_item_holder_hourly, parent, false);
    // Requires a non-null parent when attachToParent is true; addView on null would throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderHourlyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each findChildViewById result is cast to the declared type on assignment, so a view of
    // another class under a known id throws a ClassCastException instead of reaching the break.
    missingId: {
      id = R.id.btn_more;
      UnderlineTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.fl_hour_type_line;
      FrameLayout flHourTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (flHourTypeLine == null) {
        break missingId;
      }

      id = R.id.fl_hour_type_list;
      FrameLayout flHourTypeList = ViewBindings.findChildViewById(rootView, id);
      if (flHourTypeList == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ly_title;
      RelativeLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by a cast. id is not
      // updated here, which does no harm because no break follows before the next assignment.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_style;
      ImageView tvTypeStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStyle == null) {
        break missingId;
      }

      id = R.id.view_hours_chart;
      WeatherHoursChartView viewHoursChart = ViewBindings.findChildViewById(rootView, id);
      if (viewHoursChart == null) {
        break missingId;
      }

      // Runs only after all ten lookups have succeeded.
      return new ItemHolderHourlyBinding((RelativeLayout) rootView, btnMore, flHourTypeLine,
          flHourTypeList, ivIcon, lyTitle, recyclerView, recyclerViewList, rlHoldBg, tvTitle,
          tvTypeStyle, viewHoursChart);
    }
    // id still holds the value set just before the failing lookup; if only recycler_view is
    // absent, for example, the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
