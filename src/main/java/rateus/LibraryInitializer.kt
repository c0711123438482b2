package rateus

import android.app.Application
import com.calnomex.dimension.willow.rise.suns.util.Utils

/**
 * First step of App.onCreate: hands the Application to the helper library (util package) before
 * anything else reads preferences through it.
 */
object LibraryInitializer {

    @JvmStatic
    fun initialize(app: Application) {
        Utils.setup(app)
    }
}
