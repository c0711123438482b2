package callback

/**
 * Holds one pending callback shared across screens; MainActivity clears it when it is destroyed
 * so nothing keeps a reference to the dead activity.
 */
object CallbackHolder {

    /**
     * Single slot: setting a callback drops the previous one, and null clears it.
     */
    private var callback: (() -> Unit)? = null

    @JvmStatic
    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }
}
