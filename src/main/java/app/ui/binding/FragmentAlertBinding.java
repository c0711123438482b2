/*
 * Binds the fragment_alert layout: a LinearLayout root with an AppBarLayout, an AppCompat Toolbar
 * and three TextViews. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and then call bind; bind is also the entry point for a view inflated elsewhere. It
 * checks the five ids in a fixed order and either builds the binding or throws for the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import live.weather.vitality.local.channel.forecast.R;

public final class FragmentAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as androidx.appcompat.widget.Toolbar, unlike the MaterialToolbar in
   * ForAllergyMainFragmentBinding; MaterialToolbar is a subclass, so Toolbar is the type both
   * share.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView alertDesc;

  @NonNull
  public final TextView alertSummary;

  @NonNull
  public final TextView location;

  /**
   * Parameters tvAlertDesc, tvAlertSummary and tvLocation land in alertDesc, alertSummary and
   * location; no argument is checked here.
   */
  public FragmentAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar, @NonNull TextView tvAlertDesc,
      @NonNull TextView tvAlertSummary, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.alertDesc = tvAlertDesc;
    this.alertSummary = tvAlertSummary;
    this.location = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each break exits this block with id set to the lookup that failed, skipping the constructor.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_alert_desc;
      TextView tvAlertDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDesc == null) {
        break missingId;
      }

      id = R.id.tv_alert_summary;
      TextView tvAlertSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertSummary == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new FragmentAlertBinding((LinearLayout) rootView, appBarLayout, toolbar,
          tvAlertDesc, tvAlertSummary, tvLocation);
    }
    // Example: a layout without tv_alert_summary stops at that lookup, so the message names
    // tv_alert_summary and tv_location goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
