/*
 * Binds the fragment_aqi_forecast_current layout: a RelativeLayout root with an ImageView, a
 * LinearLayout, a RecyclerView, an AppCompatTextView and two MaterialTextViews. Both inflate
 * overloads produce the view tree and pass it to bind, which looks up the six children in a fixed
 * order. If every child is found it returns a binding with final fields; otherwise it throws for
 * the first id it could not find, and the later ids are not looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import live.weather.vitality.local.channel.forecast.R;

public final class FragmentAqiForecastCurrentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final LinearLayout iconLayout;

  /**
   * Only the list view itself; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from the view with id tv_des_long; the field name differs from the id.
   */
  @NonNull
  public final AppCompatTextView descLong;

  @NonNull
  public final MaterialTextView score;

  @NonNull
  public final MaterialTextView temp;

  /**
   * The constructor only stores its arguments; imgWeatherIcon goes to weatherIcon and lyIcon to
   * iconLayout.
   */
  public FragmentAqiForecastCurrentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWeatherIcon, @NonNull LinearLayout lyIcon, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvDesLong, @NonNull MaterialTextView tvScore,
      @NonNull MaterialTextView tvTemp) {
    this.rootView = rootView;
    this.weatherIcon = imgWeatherIcon;
    this.iconLayout = lyIcon;
    this.recyclerView = recyclerView;
    this.descLong = tvDesLong;
    this.score = tvScore;
    this.temp = tvTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAqiForecastCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAqiForecastCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with a non-null parent the inflater can still build layout params for the
    // root from it.
    View root = inflater.inflate(R.layout.fragment_aqi_forecast_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAqiForecastCurrentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ly_icon;
      LinearLayout lyIcon = ViewBindings.findChildViewById(rootView, id);
      if (lyIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The result is assigned to an AppCompatTextView variable, so a plain TextView under this id
      // would throw ClassCastException at this assignment.
      id = R.id.tv_des_long;
      AppCompatTextView tvDesLong = ViewBindings.findChildViewById(rootView, id);
      if (tvDesLong == null) {
        break missingId;
      }

      id = R.id.tv_score;
      MaterialTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      MaterialTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new FragmentAqiForecastCurrentBinding((RelativeLayout) rootView, imgWeatherIcon,
          lyIcon, recyclerView, tvDesLong, tvScore, tvTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
