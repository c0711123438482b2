/*
 * Disposes a nullable Disposable, skipping null receivers and already-disposed ones.
 */
package helpers

import io.reactivex.rxjava3.disposables.Disposable

fun Disposable?.disposeQuietly() {
    this
        ?.takeUnless { it.isDisposed }
        ?.dispose()
}
