/*
 * Groups string constants into nested interfaces by feature area, such as widgets, notifications,
 * themes, location and alerts. Interface fields are implicitly public static final, so callers
 * read them as Events.WidgetEvents.ADD_WIDGET without creating any instance. Callers receive the
 * string value, not the field name, so editing a value changes it for every user while renaming a
 * field does not.
 */
package app.core;

public interface Events {

    /**
     * Mixes PascalCase action names with lowercase identifiers such as classic_21 and
     * widget_daily.
     */
    interface WidgetEvents {
        String ADD_WIDGET =  "AddWidget";
        String REMOVE_WIDGET =  "RemoveWidget";
        String WIDGET_ABOUT =  "WidgetAbout";
        String ADD_WIDGET_TYPE =  "AddwidgetType";
        String CLASSIC_21 =  "classic_21";
        String CLASSIC_42 =  "classic_42";
        String CLASSIC_41 =  "classic_41";
        String NORMAL_42 =  "normal_42";
        String CLOCK_42 =  "clock_42";
         String APOLLO =  "appollo";
         String CHART =  "chart";
         String WIDGET_DAILY =  "widget_daily";
         String WIDGET_TRANSPARENT_DAILY =  "widget_transparent_daily";
    }

    interface NotificationEvents {
        String OPEN_NOTIFICATION_BAR =  "OpenNotificationBar";
        String CLOSE_NOTIFICATION_BAR =  "CloseNotificationBar";
        String NOTIFICATION_PUSH_SHOW_TIMES =  "NotificationPushShowTimes";
    }

    /**
     * Holds three nested groups. OPEN_THEME_PAGE is declared on ThemeEvents itself, so callers
     * reach it as Events.ThemeEvents.OPEN_THEME_PAGE.
     */
    interface ThemeEvents {

        interface IconEvents {
            String CHOOSE_ICON =  "ChooseIcon";
            String CHOOSE_ICON_SELECT =  "ChooseIconSelecect";
            String CLICK_ICON_REVIEW =  "ClickIconReview";
        }

        interface WidgetInAppEvents {
            String ADD_WIDGET_IN_APP =  "AddWidgetInApp";
            String CLICK_WIDGET_REVIEW =  "ClickWidgetReview";
        }

        String OPEN_THEME_PAGE =  "OpenThemePage";

        interface ThemeChoiceEvents {
            String THEME =  "Theme";
            String CHOOSE_THEME =  "ChooseTheme";
            String OPEN_SHOW_THEME_DIALOG =  "OpenShowThemeialog";
        }
    }

    /**
     * One value for each entry path named in the constants: splash, widget, notification bar,
     * push, alert and daily brief.
     */
    interface MainEvents {
        String MAIN_APP =  "MainApp";
        String ENTER_MAIN_APP =  "EnterMainApp";
        String SPLASH_ENTER_MAIN_APP =  "SplashEnterMainApp";
        String WIDGET_ENTER_MAIN_APP =  "WidgetEnterMainApp";
        String NOTIFY_BAR_ENTER_MAIN_APP =  "NotifyBarEnterMainApp";
        String NOTIFY_PUSH_ENTER_MAIN_APP =  "NotifyPushEnterMainApp";
        String NOTIFY_ALERT_ENTER =  "NotifyAlertEnter";
        String DAILY_BRIEF_ENTER_MAIN_APP =  "DailyBrifeEnterMainApp";
    }

    /**
     * All five values begin with the IAPAbout prefix, which keeps the group recognizable wherever
     * only the string is seen.
     */
    interface IapAboutEvents {
        String IAP_ABOUT =  "IAPAbout";
        String IAP_ABOUT_DIALOG =  "IAPAboutDialog";
        String IAP_ABOUT_SHOW =  "IAPAboutShow";
        String IAP_ABOUT_BUY =  "IAPAboutBuy";
        String IAP_ABOUT_CLOSE =  "IAPAboutClose";
    }

    interface BriefEvents {
        String SHOW_BRIEF =  "ShowBrief";
        String REQUEST_BRIEF_DATA = "RequestBriefData";
        String HIGH_VERSION_REQUEST_DATA = "HightVersionRequestData";
        String LOW_VERSION_REQUEST_DATA = "LowVersionRequestData";
        String BRIEF_AND_LOCK="BriefAndLock";

    }

    /**
     * Nothing enforces distinct values here. Two constants holding the same string would be
     * indistinguishable to whatever receives them.
     */
    interface LocationEvents {

         String LOC_ABOUT =  "LocAbout";
         String LOC_TYPE =  "LocType";
         String LOC_SUCCESS =  "LocSuccess";
         String LOC_FAILED =  "LocFailed";
         String LOC_FAILED_NO_NET =  "LocFailedNoNet";
         String LOC_FAILE_BAI =  "LocFaileBai";
         String LOC_FAILE_SDK =  "LocFaileSdk";
         String LOC_FAILE_MYLINIK =  "LocFaileMYLINIK";
         String LOC_FAILE_IP =  "LocFaileIp";
         String LOC_FAILE_NEW_IP =  "LocFaileNewIp";
         String LOC_MAKE_SURE_DIALOG =  "LocMakeSureDialog";
         String LOC_MAKE_SURE_DIALOG_SHOW =  "LocMakeSureDialogShow";
         String LOC_MAKE_SURE_OK =  "LocMakeSureOK";
         String LOC_MAKE_SURE_NO_OK =  "LocMakeSureNoOk";
         String LOC_ADD_CITY =  "LocAddCity";
    }
    interface AlertEvents{
        String SHOW_ALERT = "ShowAlert";
        String CLICK_ALERT_DETAIL = "ClickAlertDetail";
    }
}
