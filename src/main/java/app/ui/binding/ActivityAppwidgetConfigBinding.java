/*
 * Gives typed access to the views of the activity_appwidget_config layout, so callers skip
 * repeated id lookups. An instance comes from inflate, which inflates the layout and hands its
 * root to bind, or from bind on a view the caller already holds. bind finds each required child by
 * id in a fixed order and throws on the first one absent, so an instance built by bind has every
 * field non-null. The root is exposed twice, as rootView and constraintLayout, and both fields
 * refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import live.weather.vitality.local.channel.forecast.R;

public final class ActivityAppwidgetConfigBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; the same object as constraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bgPreview;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final MaterialButton btnLocation;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always identical to rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final AppCompatSeekBar seekBarAlpha;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlphaPercent;

  @NonNull
  public final TextView tvAlphaTitle;

  /**
   * Stores the views as given without checking them; only the path through bind guarantees they
   * were all found under one root.
   */
  public ActivityAppwidgetConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView bgPreview, @NonNull ImageView btnDone,
      @NonNull MaterialButton btnLocation, @NonNull ConstraintLayout constraintLayout,
      @NonNull Guideline guideLine, @NonNull ImageView imgPreview,
      @NonNull AppCompatSeekBar seekBarAlpha, @NonNull Toolbar toolbar,
      @NonNull TextView tvAlphaPercent, @NonNull TextView tvAlphaTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bgPreview = bgPreview;
    this.btnDone = btnDone;
    this.btnLocation = btnLocation;
    this.constraintLayout = constraintLayout;
    this.guideLine = guideLine;
    this.imgPreview = imgPreview;
    this.seekBarAlpha = seekBarAlpha;
    this.toolbar = toolbar;
    this.tvAlphaPercent = tvAlphaPercent;
    this.tvAlphaTitle = tvAlphaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAppwidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppwidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand lets the inflater use parent only to build layout
    // params; parent must be non-null whenever attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_appwidget_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView, keeping the id of the current lookup in id so the failure
   * path can name the view that was missing.
   */
  @NonNull
  public static ActivityAppwidgetConfigBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the id that failed is reported below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg_preview;
      ImageView bgPreview = ViewBindings.findChildViewById(rootView, id);
      if (bgPreview == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_location;
      MaterialButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      // The root itself serves as constraintLayout; the cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout, before the remaining lookups run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      AppCompatSeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_alpha_percent;
      TextView tvAlphaPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaPercent == null) {
        break missingId;
      }

      id = R.id.tv_alpha_title;
      TextView tvAlphaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaTitle == null) {
        break missingId;
      }

      // Reached only when all ten id lookups succeeded; rootView is cast again here for the root
      // field.
      return new ActivityAppwidgetConfigBinding((ConstraintLayout) rootView, appBarLayout, bgPreview,
          btnDone, btnLocation, constraintLayout, guideLine, imgPreview, seekBarAlpha, toolbar,
          tvAlphaPercent, tvAlphaTitle);
    }
    // id still holds the lookup that broke out: if btn_done is absent, app_bar_layout and
    // bg_preview were already found and the message names btn_done by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
