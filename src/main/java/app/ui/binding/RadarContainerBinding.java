/*
 * Binds the layout_radar_container layout. Its RelativeLayout root holds a FrameLayout with ID
 * radar_container, a LinearLayout radar_toolbar, a Slider, a SpinKitView, a toggle play button and
 * two TextViews. The inflate overloads create the layout and hand its root to bind. bind looks up
 * all seven children in ID order and stops at the first missing one with an exception naming that
 * ID. The resulting binding holds only final references, and getRoot and getRootLayout return the
 * same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.slider.Slider;

import live.weather.vitality.local.channel.forecast.R;

public final class RadarContainerBinding implements ViewBinding {

    @NonNull
    public final Slider animationSeekBar;

    @NonNull
    public final SpinKitView loadingView;

    @NonNull
    public final AppCompatToggleButton playButton;

    @NonNull
    public final FrameLayout radarContainer;

    @NonNull
    public final LinearLayout radarToolbar;

    @NonNull
    public final TextView timestampText;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvA;

    /**
     * Parameter order mirrors the lookup order in bind, which is alphabetical by ID. The Slider
     * found under animation_seekbar is stored as animationSeekBar.
     */
    public RadarContainerBinding(@NonNull RelativeLayout rootView, @NonNull Slider animationSeekbar, @NonNull SpinKitView loadingView, @NonNull AppCompatToggleButton playButton, @NonNull FrameLayout radarContainer, @NonNull LinearLayout radarToolbar, @NonNull TextView timestampText, @NonNull TextView tvA) {
        this.root = rootView;
        this.animationSeekBar = animationSeekbar;
        this.loadingView = loadingView;
        this.playButton = playButton;
        this.radarContainer = radarContainer;
        this.radarToolbar = radarToolbar;
        this.timestampText = timestampText;
        this.tvA = tvA;
    }

    @NonNull
    public static RadarContainerBinding bind(@NonNull View rootView) {
        // i tracks the ID currently being looked up, so the fall-through below names the view that
        // was missing. For example, if radar_toolbar is absent, i is left at R.id.radar_toolbar,
        // and timestamp_text and tv_a are never searched.
        int i = R.id.animation_seekbar;
        Slider animationSeekbar = (Slider) ViewBindings.findChildViewById(rootView, R.id.animation_seekbar);
        if (animationSeekbar != null) {
            i = R.id.loading_view;
            SpinKitView loadingView = (SpinKitView) ViewBindings.findChildViewById(rootView, R.id.loading_view);
            if (loadingView != null) {
                i = R.id.play_button;
                AppCompatToggleButton playButton = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.play_button);
                if (playButton != null) {
                    i = R.id.radar_container;
                    FrameLayout radarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.radar_container);
                    if (radarContainer != null) {
                        i = R.id.radar_toolbar;
                        LinearLayout radarToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.radar_toolbar);
                        if (radarToolbar != null) {
                            i = R.id.timestamp_text;
                            TextView timestampText = (TextView) ViewBindings.findChildViewById(rootView, R.id.timestamp_text);
                            if (timestampText != null) {
                                i = R.id.tv_a;
                                TextView tvA = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_a);
                                if (tvA != null) {
                                    // All seven children must exist before the root is cast, and a
                                    // root of another type then throws ClassCastException here.
                                    return new RadarContainerBinding((RelativeLayout) rootView, animationSeekbar, loadingView, playButton, radarContainer, radarToolbar, timestampText, tvA);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName expands i into the
        // full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static RadarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.root;
    }

    @NonNull
    public static RadarContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the return value this layout's own root rather than parent.
        // Attachment happens below only when asked for, and then parent must be non-null.
        View view = inflater.inflate(R.layout.layout_radar_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
