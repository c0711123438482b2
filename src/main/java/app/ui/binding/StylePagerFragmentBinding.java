/*
 * Wraps the for_style_pager_fragment layout, whose root is itself a RecyclerView, so rootView and
 * recyclerView are the same object and bind needs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import live.weather.vitality.local.channel.forecast.R;

public final class StylePagerFragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public StylePagerFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StylePagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StylePagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the other bindings, with attaching done only after inflation.
    View root = inflater.inflate(R.layout.for_style_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StylePagerFragmentBinding bind(@NonNull View rootView) {
    // The only failure check: a null root throws NullPointerException with the message rootView.
    // There is no missing-id path because nothing is searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root directly, so a root that is not a RecyclerView throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new StylePagerFragmentBinding((RecyclerView) rootView, recyclerView);
  }
}
