package notification

import androidx.annotation.IntDef

/**
 * Layout type of a classic widget, as AppWidgetProviderConfigActivity.getWidgetType() returns it:
 * 0 is the 2x1 widget, 1 the 4x1 widget, 2 the 4x2 widget.
 */
@IntDef(0, 1, 2)
@Retention(AnnotationRetention.SOURCE)
annotation class WidgetType
