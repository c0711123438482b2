package app.base;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;

import java.util.List;

/**
 * Base of the ongoing weather notification's styles. It owns one NotificationCompat.Builder on the
 * given channel, set up as a silent ongoing notification that opens MainActivity; each style fills
 * in its views and icons in buildNotification and builds it.
 */
public abstract class BaseNotificationProvider {

    /**
     * Named by string, so the class name must match MainActivity's manifest entry or the tap opens
     * nothing.
     */
    private static final String MAIN_ACTIVITY = "com.calnomex.dimension.willow.rise.suns.main.MainActivity";
    private static final String ACTION_NOTIFICATION = "HANDLER_ACTION_NOTIFY";

    protected final Context context;
    protected final int notificationId;
    protected final String notificationChannelID;
    protected final NotificationCompat.Builder builder;
    /**
     * Zero until setThemeId is called.
     */
    private int themeId;

    public BaseNotificationProvider(Context context, int notificationId, String notificationChannelID) {
        this.context = context;
        this.notificationId = notificationId;
        this.notificationChannelID = notificationChannelID;
        // Ongoing, silent and alert-once: rebuilding it with new weather neither sounds nor alerts
        // again, and it cannot be swiped away.
        this.builder = new NotificationCompat.Builder(context, notificationChannelID)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setSilent(true)
                .setShowWhen(false)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(openAppIntent(context));
    }

    /** Tapping opens MainActivity with its notification action (MainActivity.ACTION_NOTIFICATION). */
    private static PendingIntent openAppIntent(Context context) {
        Intent intent = new Intent(ACTION_NOTIFICATION)
                .setClassName(context, MAIN_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 and the same intent give one shared PendingIntent; FLAG_UPDATE_CURRENT
        // refreshes it, and a mutability flag is required from Android 12 on.
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Each style fills builder from these models and returns the built notification.
     */
    public abstract Notification buildNotification(TodayParcelable currentConditionModel,
                                                   List<HourListBean> hourlyForecastModels,
                                                   DayDetailBean dailyForecastModel,
                                                   LocListBean locationModel);

    public Context context() {
        return context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public NotificationCompat.Builder builder() {
        return builder;
    }

    public NotificationCompat.Builder getBuilder() {
        return builder;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /** The notification theme (SettingsManager.getNotificationTheme) this provider was made for. */
    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }
}
