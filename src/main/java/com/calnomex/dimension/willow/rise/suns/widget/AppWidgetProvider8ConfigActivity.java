/*
 * Widget configuration screen that supplies the normal widget config, a fixed title value and a
 * preview drawable, and sizes the preview to almost the full screen width.
 */
package com.calnomex.dimension.willow.rise.suns.widget;

import com.calnomex.dimension.willow.rise.suns.util.Platform;

import app.core.ViewUtils;

import dagger.hilt.android.AndroidEntryPoint;

import live.weather.vitality.local.channel.forecast.R;

import org.jetbrains.annotations.NotNull;

@AndroidEntryPoint
public final class AppWidgetProvider8ConfigActivity extends Hilt_AppWidgetProvider8ConfigActivity {
    @Override
    @NotNull
    public ForAppWidgetConfig.ClassicWidgetConfig createWidgetConfig() {
        return ForAppWidgetConfig.INSTANCE.createNormalConfig();
    }

    @Override
    public int getTitleResId() {
        return 3;
    }

    @Override
    public int getPreviewResId() {
        return R.drawable.widget_clouds_night_new2;
    }

    @Override
    public void setupContent() {
        // Preview spans the screen width less 16dp, at a fixed aspect ratio.
        getConstraintSet().constrainWidth(R.id.img_preview, Platform.INSTANCE.getScreenWidth() - ViewUtils.Companion.dpToPx(16.0f));
        // Height is derived from width. For example, a 1032px-wide preview, from a 1080px screen
        // less 48px, gets a height of 1032 / 2.125 ≈ 486px.
        getConstraintSet().setDimensionRatio(R.id.img_preview, "H,2.125:1");
    }
}
