/*
 * Mutable settings for a page indicator: visibility, interaction, autoplay timing, colours, sizes,
 * margins, layout direction, mode and animation. Every field is public and each setter stores its
 * value unchanged, with no range checks or clamping, so direct writes and setters are equivalent.
 * Three getters, for animation type, orientation and mode, replace a null field with a default and
 * store it, so a read can change the object. Only slideCount and currentIndex take their start
 * values from the constants; radius, padding and animationDuration start at 0 rather than at the
 * DEFAULT_ values.
 */
package indicator.config;

import androidx.annotation.NonNull;

import com.rd.animation.type.AnimationType;

public class IndicatorConfig {
    public static final int DEFAULT_SLIDE_COUNT = 3;
    public static final int MIN_SLIDE_COUNT = 1;
    /**
     * currentIndex starts at this -1 sentinel and keeps it until setCurrentIndex is called, so
     * readers must handle -1 before using it as an index.
     */
    public static final int NO_INDEX = -1;
    public static final int DEFAULT_RADIUS = 6;
    public static final int DEFAULT_PADDING = 8;
    public static final int DEFAULT_DURATION = 250;

    /**
     * Defaults to false, so isVisible reports false until setVisible(true) is called.
     */
    public boolean visible;
    public boolean clickable;       //是否可点击
    public boolean autoPlay;
    public boolean interactive;
    public boolean looping;
    public int currentIndex = NO_INDEX;
    public int offset;
    public int slideCount = DEFAULT_SLIDE_COUNT;
    /**
     * Separate from currentIndex: neither setter updates the other, and this one starts at 0 while
     * currentIndex starts at -1.
     */
    public int selectedPosition;
    /**
     * Interval and delay are stored as raw long values; no unit is fixed here.
     */
    public long interval;
    public long delay;
    public int marginTop;
    public int selectedColor;
    public int unselectedColor;
    public int gravity;
    public int spacing;
    public int pageCount;
    public int padding;
    public float scaleFactor;
    public int radius;

    public int strokeWidth;
    public int animationDuration;

    public int marginStart;
    public int marginEnd;
    /**
     * These three stay null until set; their getters substitute defaults on first read.
     */
    public Orientation orientation;
    public IndicatorMode mode;
    public AnimationType animationType;

    public boolean isVisible() {
        return this.visible;
    }

    public IndicatorConfig() {
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Stores any value, including 0 or negatives below MIN_SLIDE_COUNT.
     */
    public void setSlideCount(int slideCount) {
        this.slideCount = slideCount;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSelectedPosition(int p) {
        this.selectedPosition = p;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setMarginTop(int h) {
        this.marginTop = h;
    }


    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
    }


    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }


    public void setMode(IndicatorMode mode) {
        this.mode = mode;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setMarginStart(int margin) {
        this.marginStart = margin;
    }

    public void setMarginEnd(int margin) {
        this.marginEnd = margin;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setUnselectedColor(int color) {
        this.unselectedColor = color;
    }

    public long getInterval() {
        return this.interval;
    }

    /**
     * Takes any int; nothing keeps it within 0 to slideCount - 1 or in step with selectedPosition.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * A null type becomes NONE and is written back, so the first read fixes the field; a later
     * setAnimationType(null) clears it again until the next read.
     */
    public @NonNull
    AnimationType getAnimationType() {
        if (this.animationType == null) {
            this.animationType = AnimationType.NONE;
        }

        return this.animationType;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSlideCount() {
        return this.slideCount;
    }

    public long getDelay() {
        return this.delay;
    }

    public int getMarginTop() {
        return this.marginTop;
    }

    public @NonNull
    Orientation getOrientation() {
        // Same lazy default as getAnimationType, with HORIZONTAL.
        if (this.orientation == null) {
            this.orientation = Orientation.HORIZONTAL;
        }

        return this.orientation;
    }

    public int getSelectedColor() {
        return this.selectedColor;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public int getSpacing() {
        return this.spacing;
    }

    public int getGravity() {
        return this.gravity;
    }

    public int getPadding() {
        return this.padding;
    }

    public int getRadius() {
        return this.radius;
    }

    public @NonNull
    IndicatorMode getMode() {
        // Same lazy default, with Off.
        if (this.mode == null) {
            this.mode = IndicatorMode.Off;
        }

        return this.mode;
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public int getMarginStart() {
        return this.marginStart;
    }

    public int getMarginEnd() {
        return this.marginEnd;
    }

    public int getAnimationDuration() {
        return this.animationDuration;
    }

    public int getUnselectedColor() {
        return this.unselectedColor;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isLooping() {
        return looping;
    }
}
