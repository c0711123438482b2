/*
 * Supplies a transformer that ends a stream quietly: onErrorResumeWith swaps in an empty
 * Observable, so subscribers see onComplete instead of onError.
 */
package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

object IoScheduler {

    /**
     * Replaces any upstream error with an empty completion.
     */
    fun <T : Any> errorTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { it.emptyOnError() }
    }

    private fun <T : Any> Observable<T>.emptyOnError(): Observable<T> {
        return onErrorResumeWith(Observable.empty())
    }
}
