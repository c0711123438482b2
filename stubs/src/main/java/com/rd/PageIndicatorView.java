// Stand-in for: com.rd.PageIndicatorView (PageIndicatorView, com.romandanylyk:pageindicatorview, not served here).
// Self-contained: the tree's indicator/config (the library's settings class) is not in the build yet.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** A row of dots, one per page, the selected page's dot drawn in the selected colour. */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int count = 3;
  private int selection;
  private int radius;
  private int padding;
  private int selectedColor = Color.WHITE;
  private int unselectedColor = 0x88FFFFFF;
  private ViewPager viewPager;

  public PageIndicatorView(Context context) { this(context, null); }

  public PageIndicatorView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

  public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = context.getResources().getDisplayMetrics().density;
    radius = Math.round(6 * density);   // the library's default radius and padding, in dp
    padding = Math.round(8 * density);
  }

  public void setCount(int count) {
    this.count = Math.max(0, count);
    if (selection >= this.count) selection = Math.max(0, this.count - 1);
    requestLayout();
    invalidate();
  }

  public int getCount() { return count; }

  public void setSelection(int position) {
    selection = Math.max(0, Math.min(position, count - 1));
    invalidate();
  }

  public int getSelection() { return selection; }

  public void setSelectedColor(int color) { selectedColor = color; invalidate(); }

  public void setUnselectedColor(int color) { unselectedColor = color; invalidate(); }

  public void setRadius(int radiusPx) { radius = radiusPx; requestLayout(); }

  public void setPadding(int paddingPx) { padding = paddingPx; requestLayout(); }

  /** Follows the pager: its page count and its current page. */
  public void setViewPager(ViewPager pager) {
    if (viewPager != null) viewPager.removeOnPageChangeListener(this);
    viewPager = pager;
    if (pager != null) {
      pager.addOnPageChangeListener(this);
      if (pager.getAdapter() != null) setCount(pager.getAdapter().getCount());
      setSelection(pager.getCurrentItem());
    }
  }

  public void releaseViewPager() { setViewPager(null); }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override public void onPageSelected(int position) { setSelection(position); }

  @Override public void onPageScrollStateChanged(int state) {}

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int w = count == 0 ? 0 : count * radius * 2 + (count - 1) * padding;
    setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(radius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override protected void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    float cy = getPaddingTop() + radius;
    for (int i = 0; i < count; i++) {
      paint.setColor(i == selection ? selectedColor : unselectedColor);
      canvas.drawCircle(getPaddingLeft() + radius + i * (2 * radius + padding), cy, radius, paint);
    }
  }
}
