/*
 * Formats pattern under locale with the first size entries of args and shows the result in
 * textView; a size larger than args pads the array with nulls.
 */
package app.forecast.daily;

import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

public final class TextFormatHelper {
    public static void setFormattedText(Object[] args, int size, Locale locale, String pattern, TextView textView) {
        Object[] formatArgs = Arrays.copyOf(args, size);
        textView.setText(String.format(locale, pattern, formatArgs));
    }
}
