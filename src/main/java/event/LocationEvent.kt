package event

/** Location event posted on the EventBus. */
class LocationEvent(val type: Int) {
    /**
     * REFRESH is the only value of type named here.
     */
    companion object {
        /** Locate again (after returning from the app's system settings). */
        const val REFRESH = 0
    }
}
