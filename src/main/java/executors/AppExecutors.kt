package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's background executor for short disk or widget work off the main thread.
 */
class AppExecutors private constructor() : Executor {

    /**
     * Three daemon threads, all named "app-executor". Tasks beyond three wait in the pool's
     * unbounded queue.
     */
    private val background = Executors.newFixedThreadPool(3) { runnable ->
        Thread(runnable, "app-executor").apply { isDaemon = true }
    }

    override fun execute(command: Runnable) {
        background.execute(command)
    }

    companion object {
        /**
         * The lazy block is synchronized by default, so every caller gets the same instance.
         */
        private val shared by lazy { AppExecutors() }

        @JvmStatic
        fun getInstance(): AppExecutors = shared
    }
}
