package event

/**
 * Request to MainActivity: 0 buy remove-ads, 1 ask for the location permission in app settings,
 * 4 buy premium, 5 buy premium with remove-ads.
 */
class MainEvent(val type: Int)
