/*
 * Binds the for_item_holder_indices layout, a RelativeLayout card with a title, an icon, an
 * underlined more button and a RecyclerView. inflate creates the tree and passes it to bind, which
 * finds the children in field order and builds the holder; getRoot returns the root. rlHoldBg is
 * the root itself, so it and rootView are the same view. A missing child ends bind with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;

import live.weather.vitality.local.channel.forecast.R;

public final class IndicesHolderItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UnderlineTextView btnMore;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHoldBg;

  @NonNull
  public final TextView tvTitle;

  public IndicesHolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull UnderlineTextView btnMore, @NonNull ImageView ivIcon,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlHoldBg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.rlHoldBg = rlHoldBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicesHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicesHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView below does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.for_item_holder_indices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicesHolderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Assigning to UnderlineTextView casts the found view, so a view of another class under
      // btn_more throws ClassCastException.
      id = R.id.btn_more;
      UnderlineTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is only found here; setting its adapter and layout manager is left to the
      // caller.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is made for rlHoldBg: the root is reused, and this cast fails with
      // ClassCastException only after btn_more, iv_icon and recycler_view were found.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IndicesHolderItemBinding((RelativeLayout) rootView, btnMore, ivIcon, recyclerView,
          rlHoldBg, tvTitle);
    }
    // If btn_more, iv_icon and recycler_view are found but tv_title is not, id still equals
    // R.id.tv_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
