/*
 * Backs a property with SavedStateRegistry: the first get or set registers a provider under the
 * given key or one built from the owner class and property name, and the first get restores a
 * saved Bundle or falls back to init.
 */
package app.savedstate

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer

@PublishedApi
internal class SavedStateDelegate<T : Any>(
    private val registry: SavedStateRegistry,
    private val serializer: KSerializer<T>,
    private val key: String?,
    private val configuration: PreferenceStore,
    private val init: () -> T
) : ReadWriteProperty<Any?, T> {

    /**
     * Null means not yet loaded; T is non-null, so null never stands for a stored value.
     */
    private var cachedValue: T? = null

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): T {
        if (cachedValue == null) {
            val key = key ?: property.defaultKey(thisRef)
            registerProvider(key)
            // consumeRestoredStateForKey hands back the saved state only once, so only this first
            // get can restore it.
            cachedValue = restoreValue(key) ?: init()
        }
        return cachedValue ?: throw UninitializedPropertyAccessException("lateinit property value has not been initialized")
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) {
        // A set before any get registers without restoring, so any saved value is never read and
        // the new value wins.
        if (cachedValue == null) {
            val key = key ?: property.defaultKey(thisRef)
            registerProvider(key)
        }
        cachedValue = value
    }

    /**
     * E.g. property count on com.example.Foo gives com.example.Foo.count; a null owner gives just
     * count.
     */
    private fun KProperty<*>.defaultKey(thisRef: Any?): String =
        buildString {
            if (thisRef != null) {
                append(thisRef::class.qualifiedName)
                append(".")
            }
            append(name)
        }

    private fun restoreValue(stateKey: String): T? =
        registry.consumeRestoredStateForKey(stateKey)?.let { bundle ->
            decodeFromBundle(serializer, bundle, configuration)
        }

    private fun registerProvider(stateKey: String) {
        registry.registerSavedStateProvider(stateKey) { buildBundle() }
    }

    private fun buildBundle(): Bundle =
        encodeToBundle(
            kSerializer = serializer,
            value = cachedValue ?: throw UninitializedPropertyAccessException("lateinit property value has not been initialized"),
            configuration = configuration
        )
}
