/*
 * Widget configuration screen that supplies the daily widget config, a fixed title value and a
 * preview drawable, and sizes the preview to almost the full screen width.
 */
package com.calnomex.dimension.willow.rise.suns.widget;

import com.calnomex.dimension.willow.rise.suns.util.Platform;

import app.core.ViewUtils;

import dagger.hilt.android.AndroidEntryPoint;

import live.weather.vitality.local.channel.forecast.R;

import org.jetbrains.annotations.NotNull;

@AndroidEntryPoint
public final class AppWidgetProvider7ConfigActivity extends Hilt_AppWidgetProvider7ConfigActivity {
    @Override
    @NotNull
    public ForAppWidgetConfig.ClassicWidgetConfig createWidgetConfig() {
        return ForAppWidgetConfig.INSTANCE.createDailyConfig();
    }

    @Override
    public int getTitleResId() {
        return 4;
    }

    @Override
    public int getPreviewResId() {
        return R.drawable.widget_clouds_night_new2;
    }

    @Override
    public void setupContent() {
        // Preview spans the screen width less 16dp, at a fixed aspect ratio.
        getConstraintSet().constrainWidth(R.id.img_preview, Platform.INSTANCE.getScreenWidth() - ViewUtils.Companion.dpToPx(16.0f));
        // The "H," prefix makes height follow width. If dpToPx(16) gives 48px on a 1080px screen,
        // the width is 1032px and the height is 1032 / 2.125 ≈ 486px.
        getConstraintSet().setDimensionRatio(R.id.img_preview, "H,2.125:1");
    }
}
