/*
 * Builds SavedStateDelegate instances bound to the owner's savedStateRegistry, from either an
 * explicit serializer or one resolved from the reified type.
 */
package app.savedstate

import androidx.savedstate.SavedStateRegistryOwner
import kotlin.properties.ReadWriteProperty
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * Being inline with reified T, it resolves serializer<T>() at each call site, so T must be
 * serializable.
 */
public inline fun <reified T : Any> SavedStateRegistryOwner.stubSavedState(
    key: String?,
    configuration: PreferenceStore = PreferenceStore.DEFAULT,
    noinline init: () -> T
): ReadWriteProperty<Any?, T> = savedStateDelegate(serializer<T>(), key, configuration, init)

public fun <T : Any> SavedStateRegistryOwner.savedStateDelegate(
    serializer: KSerializer<T>,
    key: String? = null,
    configuration: PreferenceStore = PreferenceStore.DEFAULT,
    init: () -> T
): ReadWriteProperty<Any?, T> = SavedStateDelegate(
    registry = savedStateRegistry,
    serializer = serializer,
    key = key,
    configuration = configuration,
    init = init
)
