/*
 * Supplies the theme pickers with fixed catalogs of notification, icon and background themes plus
 * a widget catalog, and saves choices through SettingsManager. Each catalog property builds a new
 * list and a new MutableLiveData on every read and posts the list to it, so the value reaches
 * observers on the main thread after the read returns. Current choices are read back through the
 * three index properties. Saving a notification theme also makes sure the notification bar is on,
 * while background and icon changes call RemoteUpdateManager.pushCachedWidgetData.
 */
package app.settings

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnomex.dimension.willow.rise.suns.model.BGTheme
import com.calnomex.dimension.willow.rise.suns.model.IconTheme
import com.calnomex.dimension.willow.rise.suns.model.NotificationTheme
import com.calnomex.dimension.willow.rise.suns.model.WidgetItem
import com.calnomex.dimension.willow.rise.suns.service.NotificationService
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider10
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider11
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider12
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider1ConfigActivity
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider2ConfigActivity
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider3ConfigActivity
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider6ConfigActivity
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider7ConfigActivity
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider8ConfigActivity
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider9ConfigActivity
import com.calnomex.dimension.willow.rise.suns.widget.ZYAppolloWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYCWeatherWidget21
import com.calnomex.dimension.willow.rise.suns.widget.ZYClockSenseWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYHourlyChartWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYNormalWeatherWidget42
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherDailyWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherTransparentDailyWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherWidget41
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherWidget42
import live.weather.vitality.local.channel.forecast.R

/**
 * Theme selection and widget configuration.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class ThemeViewModel @javax.inject.Inject constructor(
    applicaton: Application
) : AndroidViewModel(applicaton) {

    /**
     * Read from SettingsManager on every access, so it follows the latest saved choice; the same
     * holds for bgThemeIndex and iconThemeIndex.
     */
    val notificationThemeIndex: Int
        get() = SettingsManager.getNotificationTheme()

    val bgThemeIndex: Int
        get() = SettingsManager.getBgType()

    val iconThemeIndex: Int
        get() = SettingsManager.getIcon()

    /**
     * The getter creates a fresh LiveData each time, so a screen should read this property once
     * and observe that instance; reading it again yields another holder whose posted value arrives
     * separately.
     */
    val notificationThemes: LiveData<List<NotificationTheme>>
        get() = MutableLiveData<List<NotificationTheme>>().apply {
            // postValue hands the list to the main thread asynchronously, so reading the value of
            // the returned LiveData right away can still give null.
            postValue(ArrayList<NotificationTheme>().apply {
                // Leading numbers run from 0 to 4 in list order, so here a list position equals
                // that number.
                add(NotificationTheme(
            0,
            R.mipmap.notification_1_new,
            R.string.str_notify_name_simple
                ))

                add(NotificationTheme(
            1,
            R.mipmap.notification_2_new,
            R.string.string_s_hourly_forecast
                ))

                add(NotificationTheme(
            2,
            R.mipmap.notification_4_new,
            R.string.string_day_style_polyline
                ))

                add(NotificationTheme(
            3,
            R.mipmap.notification_3_new,
            R.string.str_notify_name_cartoons
                ))

                add(NotificationTheme(
            4,
            R.mipmap.notification_5_new,
            R.string.str_notify_name_black
                ))
            })
        }

    val iconThemes: LiveData<List<IconTheme>>
        get() = MutableLiveData<List<IconTheme>>().apply {
            postValue(ArrayList<IconTheme>().apply {
                // Icon entries are listed as 1, 2, 0, so list position differs from the leading
                // number: the item at position 2 carries 0.
                add(IconTheme(
            1,
            R.mipmap.icon_preview_4_new,
            R.string.str_notify_name_cartoons
                ))

                add(IconTheme(
            2,
            R.mipmap.icon_preivew2_new,
            R.string.str_notify_name_real
                ))

                add(IconTheme(
            0,
            R.mipmap.icon_preiview3_new,
            R.string.str_notify_name_simple
                ))
            })
        }

    val bgThemes: LiveData<List<BGTheme>>
        get() = MutableLiveData<List<BGTheme>>().apply {
            postValue(ArrayList<BGTheme>().apply {
                // Background numbers run from 0 to 8 in list order; entries 3 to 5 reuse the
                // images of entries 0 to 2 and differ only by their dark labels.
                add(BGTheme(
            0,
            R.mipmap.icon_theme_real_bg_new,
            R.string.str_notify_name_real
                ))

                add(BGTheme(
            1,
            R.mipmap.icon_theme_cart_bg_new,
            R.string.str_notify_name_cartoons
                ))

                add(BGTheme(
            2,
            R.mipmap.icon_theme_cartoon_bg_new,
            R.string.str_notify_name_art
                ))

                add(BGTheme(
            3,
            R.mipmap.icon_theme_real_bg_new,
            R.string.str_notify_name_dark_real
                ))

                add(BGTheme(
            4,
            R.mipmap.icon_theme_cart_bg_new,
            R.string.str_notify_name_dark_cartoons
                ))

                add(BGTheme(
            5,
            R.mipmap.icon_theme_cartoon_bg_new,
            R.string.str_notify_name_dark_art
                ))

                add(BGTheme(
            6,
            R.mipmap.icon_theme_color_bg_new,
            R.string.str_notify_name_color
                ))

                // Numbers 7 and 8 are the two variants without a background, each with its own
                // preview image and label.
                add(BGTheme(
            7,
            R.mipmap.icon_theme_no_bg_new,
            R.string.str_notify_name_no_background
                ))

                add(BGTheme(
            8,
            R.mipmap.icon_theme_dark_no_bg_new,
            R.string.str_notify_name_dark_no_background
                ))
            })
        }

    /**
     * Unlike the theme catalogs, each entry here also names a widget provider class and its
     * configuration activity, and the leading numbers are not in list order.
     */
    val widgets: LiveData<List<WidgetItem>>
        get() = MutableLiveData<List<WidgetItem>>().apply {
            ArrayList<WidgetItem>().apply {
                // On API 30 and higher, numbers 10, 11 and 12 are added first, giving twelve
                // entries; below that, the list has nine entries and starts with number 0.
                if (Build.VERSION.SDK_INT >= 30) {
                    // All three entries added here share AppWidgetProvider6ConfigActivity, as do
                    // numbers 4, 3 and 2 further down.
                    add(WidgetItem(
                        10,
                        R.drawable.widget_new_simple,
                        AppWidgetProvider10::class.java,
                        AppWidgetProvider6ConfigActivity::class.java,
                        R.string.str_notify_name_today
                    ))
                    add(WidgetItem(
                        11,
                        R.drawable.widget_new_hourly,
                        AppWidgetProvider11::class.java,
                        AppWidgetProvider6ConfigActivity::class.java,
                        R.string.string_s_hourly_forecast
                    ))
                    add(WidgetItem(
                        12,
                        R.drawable.widget_new_daily,
                        AppWidgetProvider12::class.java,
                        AppWidgetProvider6ConfigActivity::class.java,
                        R.string.string_s_daily_forecast
                    ))
                }
                add(WidgetItem(
                    0,
                    R.drawable.widget_2x1_transparent_new,
                    ZYCWeatherWidget21::class.java,
                    AppWidgetProvider1ConfigActivity::class.java,
                    R.string.str_notify_name_simple
                ))
                add(WidgetItem(
                    1,
                    R.drawable.widget_4x1_transparent_new,
                    ZYWeatherWidget41::class.java,
                    AppWidgetProvider3ConfigActivity::class.java,
                    R.string.str_notify_name_h_clock
                ))
                add(WidgetItem(
                    6,
                    R.drawable.widget_4x2_transparent_new_large,
                    ZYWeatherWidget42::class.java,
                    AppWidgetProvider2ConfigActivity::class.java,
                    R.string.str_notify_name_v_clock
                ))
                add(WidgetItem(
                    4,
                    R.drawable.widget_preview_appollo_new,
                    ZYAppolloWidget::class.java,
                    AppWidgetProvider6ConfigActivity::class.java,
                    R.string.str_notify_name_d_clock
                ))
                add(WidgetItem(
                    3,
                    R.drawable.widget_sense_new,
                    ZYClockSenseWidget::class.java,
                    AppWidgetProvider6ConfigActivity::class.java,
                    R.string.str_notify_name_s_clock
                ))
                // On API 30 and higher, 8 and 10 share a label string, as do 7 and 12 and also 9
                // and 11, so a label alone does not identify a widget.
                add(WidgetItem(
                    8,
                    R.drawable.widget_4x2_normal_new,
                    ZYNormalWeatherWidget42::class.java,
                    AppWidgetProvider8ConfigActivity::class.java,
                    R.string.str_notify_name_today
                ))
                add(WidgetItem(
                    7,
                    R.drawable.widget_4x2_normal_5_new,
                    ZYWeatherDailyWidget::class.java,
                    AppWidgetProvider7ConfigActivity::class.java,
                    R.string.string_s_daily_forecast
                ))
                add(WidgetItem(
                    9,
                    R.drawable.widget_hourly_chart_new,
                    ZYHourlyChartWidget::class.java,
                    AppWidgetProvider9ConfigActivity::class.java,
                    R.string.string_s_hourly_forecast
                ))
                add(WidgetItem(
                    2,
                    R.drawable.widget_4x2_transparent_5_new,
                    ZYWeatherTransparentDailyWidget::class.java,
                    AppWidgetProvider6ConfigActivity::class.java,
                    R.string.str_notify_name_transparent
                ))
            }.apply {
                // Inside this second apply, this is the finished ArrayList, while postValue
                // resolves to the enclosing MutableLiveData, so the list is posted to the holder
                // the getter returns.
                postValue(this)
            }
        }

    /**
     * Saves the choice first, then either turns the bar on or refreshes the shown notification, so
     * picking any notification theme leaves the bar enabled.
     */
    fun setNotificationTheme(index : Int){
        SettingsManager.apply {
            setNotificationTheme(index)
            // When the bar was off, this repeats the enabling steps of
            // MainViewModel.setNotificationBarEnabled(true) except its analytics event: set the
            // flag, start NotificationService and schedule the remote update.
            if (!isNotificationOn()) {
                setNotificationOn(true)
                NotificationService.start(getApplication())
                RemoteUpdateManager.scheduleRemoteUpdate()
            } else {
                // With the bar already on, the service is not restarted and only
                // refreshNotification is called.
                NotificationService.refreshNotification(getApplication())
            }
        }
    }

    /**
     * Pushes cached widget data on every call, even when the index equals the stored value, unlike
     * the unit setters in MainViewModel, which push only on a change; setIconTheme behaves the
     * same way.
     */
    fun setBgTheme(index : Int)  {
        SettingsManager.setBgType(index)
        RemoteUpdateManager.pushCachedWidgetData(getApplication())
    }

    fun setIconTheme(index : Int) {
        SettingsManager.setIcon(index)
        RemoteUpdateManager.pushCachedWidgetData(getApplication())
    }
}
