// Stand-in for: com.rd.PageIndicatorView (PageIndicatorView, com.romandanylyk:pageindicatorview, not served here).
// Built on the tree's copy of the library's settings, indicator/config/IndicatorConfig.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import com.rd.animation.type.AnimationType;
import indicator.config.IndicatorConfig;
import indicator.config.Orientation;

/** A row (or column) of dots, one per page, the selected page's dot in the selected colour. */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final IndicatorConfig config = new IndicatorConfig();
  private ViewPager viewPager;

  public PageIndicatorView(Context context) { this(context, null); }

  public PageIndicatorView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

  public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = context.getResources().getDisplayMetrics().density;
    config.setRadius(Math.round(IndicatorConfig.DEFAULT_RADIUS * density));
    config.setPadding(Math.round(IndicatorConfig.DEFAULT_PADDING * density));
    config.setSelectedColor(Color.WHITE);
    config.setUnselectedColor(0x88FFFFFF);
    config.setAnimationDuration(IndicatorConfig.DEFAULT_DURATION);
    config.setAnimationType(AnimationType.NONE);
    config.setOrientation(Orientation.HORIZONTAL);
    config.setSelectedPosition(0);
  }

  public void setCount(int count) {
    config.setSlideCount(Math.max(0, count));
    if (config.getSelectedPosition() >= count) config.setSelectedPosition(Math.max(0, count - 1));
    requestLayout();
    invalidate();
  }

  public int getCount() { return config.getSlideCount(); }

  public void setSelection(int position) {
    config.setSelectedPosition(Math.max(0, Math.min(position, getCount() - 1)));
    invalidate();
  }

  public int getSelection() { return config.getSelectedPosition(); }

  public void setSelectedColor(int color) { config.setSelectedColor(color); invalidate(); }

  public void setUnselectedColor(int color) { config.setUnselectedColor(color); invalidate(); }

  public void setRadius(int radiusPx) { config.setRadius(radiusPx); requestLayout(); }

  public void setPadding(int paddingPx) { config.setPadding(paddingPx); requestLayout(); }

  public void setOrientation(Orientation orientation) { config.setOrientation(orientation); requestLayout(); }

  /**
   * Only stored: onDraw never reads it, so the selected dot changes colour at once with no
   * animation, unlike the library, which animates the change in the chosen style.
   */
  public void setAnimationType(AnimationType type) { config.setAnimationType(type); }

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

  /**
   * Empty in this stub, so the dots move only on onPageSelected; the library can also follow the
   * scroll offset here to animate between dots while the user drags.
   */
  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override public void onPageSelected(int position) { setSelection(position); }

  @Override public void onPageScrollStateChanged(int state) {}

  private boolean vertical() { return config.orientation == Orientation.VERTICAL; }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int n = getCount(), r = config.getRadius();
    int along = n == 0 ? 0 : n * r * 2 + (n - 1) * config.getPadding(), across = r * 2;
    int w = (vertical() ? across : along) + getPaddingLeft() + getPaddingRight();
    int h = (vertical() ? along : across) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
  }

  @Override protected void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    int r = config.getRadius(), step = 2 * r + config.getPadding();
    for (int i = 0; i < getCount(); i++) {
      paint.setColor(i == config.getSelectedPosition() ? config.getSelectedColor() : config.getUnselectedColor());
      float x = getPaddingLeft() + r + (vertical() ? 0 : i * step);
      float y = getPaddingTop() + r + (vertical() ? i * step : 0);
      canvas.drawCircle(x, y, r, paint);
    }
  }
}
