package rateus

import android.app.Application

/**
 * Start of the rate-us component, first thing in App.onCreate: it keeps the application so the
 * rate dialog's store and feedback intents can be built without an activity. Later calls are
 * ignored.
 */
object LibraryInitializer {

    @Volatile
    private var application: Application? = null

    @JvmStatic
    fun initialize(app: Application) {
        // The first application is kept. Later calls, even with another instance, leave it
        // unchanged.
        if (application == null) {
            application = app
        }
    }
}
