/*
 * Gives typed access to the views of the activity_appwidget_img layout so callers skip their own
 * id lookups. Either inflate method builds the view tree and hands its root to bind, which finds
 * each required view by id and passes them all to the constructor. bind can also be called alone
 * on a tree inflated elsewhere. Fields are final and all point into the one tree that getRoot
 * returns. A missing view stops construction with an exception naming its resource id.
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

public final class AppWidgetImgBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to ConstraintLayout and also stores it in
   * constraintLayout, so both fields hold one object.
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
   * Not found by id lookup: bind reuses the root view here.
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
   * bind calls this only after every lookup has succeeded, so every argument it passes is
   * non-null.
   */
  public AppWidgetImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView bgPreview,
      @NonNull ImageView btnDone, @NonNull MaterialButton btnLocation,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideLine,
      @NonNull ImageView imgPreview, @NonNull AppCompatSeekBar seekBarAlpha,
      @NonNull Toolbar toolbar, @NonNull TextView tvAlphaPercent,
      @NonNull TextView tvAlphaTitle) {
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

  @NonNull
  public static AppWidgetImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. parent, when given, only supplies layout params, and
    // attaching is done below by addView, so the inflated root rather than parent is what gets
    // bound.
    View root = inflater.inflate(R.layout.activity_appwidget_img, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetImgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found, and the code after the block reports it; reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.app_bar_layout;
      // The result is assigned to the declared type, so a view with this id but of another class
      // fails here with ClassCastException instead of the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first one,
      // here app_bar_layout before bg_preview and so on, is named.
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

      // The root view itself carries the constraint_layout id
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

      // rootView is passed both as the root and, through constraintLayout, as a named field.
      return new AppWidgetImgBinding((ConstraintLayout) rootView, appBarLayout, bgPreview, btnDone,
          btnLocation, constraintLayout, guideLine, imgPreview, seekBarAlpha, toolbar,
          tvAlphaPercent, tvAlphaTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form, for example a missing
    // toolbar reports a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
