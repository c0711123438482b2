/*
 * Gives typed access to a small widget layout: a LinearLayout root holding a city text, a
 * description text and an image. inflate builds the tree from layout_widget_material_11 and passes
 * the root to bind. bind looks up the three children in order, or throws, naming the first missing
 * id. The root is stored twice, as rootView and viewRoot, so the fields hold four distinct views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.local.channel.forecast.R;

public final class WidgetMaterial11Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView resDrawable;

  /**
   * The same object as rootView. It is taken from the root itself rather than looked up, so no id
   * check guards it.
   */
  @NonNull
  public final LinearLayout viewRoot;

  public WidgetMaterial11Binding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView description, @NonNull ImageView resDrawable,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.city = city;
    this.description = description;
    this.resDrawable = resDrawable;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMaterial11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMaterial11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the new root, then attaches it by
    // hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_widget_material_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMaterial11Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves id on the view that was not found. For
      // example, a layout lacking des is reported as des, even though city was found first.
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.des;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable;
      ImageView resDrawable = ViewBindings.findChildViewById(rootView, id);
      if (resDrawable == null) {
        break missingId;
      }

      // Casting here throws ClassCastException, not the missing-view exception, if the root is not
      // a LinearLayout. This check comes only after all three children are found.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new WidgetMaterial11Binding((LinearLayout) rootView, city, description, resDrawable,
          viewRoot);
    }
    // Reached only by a break out of the block, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
