/*
 * Sets a RemoteViews text view to text formatted with an explicit locale.
 */
package app.notification;

import android.widget.RemoteViews;

import java.util.Locale;

public final class LocalizedFormat {

    public static Locale setLocalizedText(Locale locale, String type, Object[] args, RemoteViews views, int id) {
        views.setTextViewText(id, String.format(locale, type, args));
        // Returns the process default locale, not the one passed in.
        return Locale.getDefault();
    }
}
