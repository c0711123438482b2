package app.event

/**
 * App-wide event posted on the EventBus. Posters and subscribers name some codes differently; the
 * names that stand for the same code share its value.
 */
class AppEvent(val type: Int) {

    companion object {
        /**
         * Load the saved locations: posted when location becomes ready and on every way out of the
         * splash (the only poster before MainFragment shows its pages).
         */
        const val TYPE_LOAD_LOCATIONS = 1
        /**
         * These aliases share one value, so changing TYPE_LOAD_LOCATIONS changes all three names.
         * Subscribers testing any of them match the same posts.
         */
        const val locationReady = TYPE_LOAD_LOCATIONS
        const val EVENT_SPLASH_END = TYPE_LOAD_LOCATIONS

        /** Refresh the weather of the saved locations (settings or location changed). */
        const val TYPE_REFRESH_LOCATIONS = 2
        const val settingsChanged = TYPE_REFRESH_LOCATIONS
        const val EVENT_LOCATION_REFRESH = TYPE_REFRESH_LOCATIONS

        /** Reload the saved locations after the current location was replaced. */
        const val TYPE_RELOAD_LOCATIONS = 3
        const val CURRENT_LOCATION_UPDATED = TYPE_RELOAD_LOCATIONS

        /** Step the weather pager back one page. */
        const val TYPE_PREVIOUS_PAGE = 4

        /** The activity may leave the splash: starts the splash timer. */
        const val EVENT_READY = 10
        const val EVENT_ACTIVITY_READY = EVENT_READY
        /**
         * Values must stay distinct across the groups 1-4, 10-12 and 20-23. A reused number would
         * reach the handlers of both events.
         */
        const val EVENT_CONTINUE = 11

        /** The splash ends one second later. */
        const val EVENT_TIMER = 12

        const val EVENT_LOCATION_ON = 20
        const val EVENT_LOCATION_OFF = 21
        const val LOCATING = 22
        const val searchOpenedId = 23
    }
}
