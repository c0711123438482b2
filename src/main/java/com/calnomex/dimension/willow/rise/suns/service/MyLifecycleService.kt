package com.calnomex.dimension.willow.rise.suns.service

import androidx.lifecycle.LifecycleService

/**
 * Base of the app's services: a LifecycleService, so a service can observe LiveData with itself as
 * the owner.
 */
abstract class MyLifecycleService : LifecycleService() {

    /**
     * Subclasses may override this. The base does nothing.
     */
    open fun surtic() {}
}
