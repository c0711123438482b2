// Stand-in for: com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration (yqritc
// recyclerview-flexibledivider, not served here). Only what the app calls: colour, size, margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A line under every item but the last, in one colour and size, inset by left/right margins. */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
  private final Paint paint = new Paint();
  private final int size, marginLeft, marginRight;

  protected HorizontalDividerItemDecoration(Builder b) {
    paint.setColor(b.color);
    size = b.size;
    marginLeft = b.marginLeft;
    marginRight = b.marginRight;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int pos = parent.getChildAdapterPosition(view);
    int last = parent.getAdapter() == null ? -1 : parent.getAdapter().getItemCount() - 1;
    outRect.set(0, 0, 0, pos == RecyclerView.NO_POSITION || pos == last ? 0 : size);
  }

  @Override
  public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int last = parent.getAdapter() == null ? -1 : parent.getAdapter().getItemCount() - 1;
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      int pos = parent.getChildAdapterPosition(child);
      if (pos == RecyclerView.NO_POSITION || pos == last) continue;
      int top = child.getBottom() + Math.round(child.getTranslationY());
      c.drawRect(parent.getPaddingLeft() + marginLeft, top, parent.getWidth() - parent.getPaddingRight() - marginRight, top + size, paint);
    }
  }

  public static class Builder {
    /**
     * With no colour set, this stub draws a black 2-pixel line, while the library falls back to
     * the theme's list-divider drawable.
     */
    private int color = Color.BLACK;
    private int size = 2;
    private int marginLeft, marginRight;

    public Builder(Context context) {}

    public Builder color(int color) {
      this.color = color;
      return this;
    }

    public Builder size(int size) {
      this.size = size;
      return this;
    }

    public Builder margin(int leftMargin, int rightMargin) {
      this.marginLeft = leftMargin;
      this.marginRight = rightMargin;
      return this;
    }

    public Builder margin(int horizontalMargin) { return margin(horizontalMargin, horizontalMargin); }

    public HorizontalDividerItemDecoration build() { return new HorizontalDividerItemDecoration(this); }
  }
}
