/*
 * Widget configuration screen that supplies the chart widget config, a fixed title value and a
 * preview image, and sizes the preview to almost the full screen width at a taller ratio than the
 * daily and normal screens.
 */
package com.calnomex.dimension.willow.rise.suns.widget;

import com.calnomex.dimension.willow.rise.suns.util.Platform;

import app.core.ViewUtils;

import dagger.hilt.android.AndroidEntryPoint;

import live.weather.vitality.local.channel.forecast.R;

import org.jetbrains.annotations.NotNull;

@AndroidEntryPoint
public final class AppWidgetProvider9ConfigActivity extends Hilt_AppWidgetProvider9ConfigActivity {
    @Override
    @NotNull
    public ForAppWidgetConfig.ClassicWidgetConfig createWidgetConfig() {
        return ForAppWidgetConfig.INSTANCE.createChartConfig();
    }

    @Override
    public int getTitleResId() {
        return 6;
    }

    @Override
    public int getPreviewResId() {
        return R.mipmap.notify_hour_bg_brokenclouds_new1;
    }

    @Override
    public void setupContent() {
        // Preview spans the screen width less 16dp, at a fixed aspect ratio.
        getConstraintSet().constrainWidth(R.id.img_preview, Platform.INSTANCE.getScreenWidth() - ViewUtils.Companion.dpToPx(16.0f));
        // Height follows width. For example, a 1032px-wide preview gets a height of 1032 / 1.714 ≈
        // 602px, which is taller than under the 2.125 ratio.
        getConstraintSet().setDimensionRatio(R.id.img_preview, "H,1.714:1");
    }
}
