/*
 * Sets textView's colors from the color state list resource color, resolved against the context
 * that getContext2 obtains from the holder.
 */
package app.forecast.daily;

import android.widget.TextView;

import app.core.ExtsKtKt;

import androidx.core.content.ContextCompat;

public final class TextColorHelper {
    public static void applyTextColor(DailyForecastAdapter2.DailyForecastViewHolder holder, int color, TextView textView) {
        textView.setTextColor(ContextCompat.getColorStateList(ExtsKtKt.getContext2(holder), color));
    }
}
