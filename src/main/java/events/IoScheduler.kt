package events

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

object IoScheduler {

    /**
     * Replaces any upstream error with an empty completion.
     */
    fun <T> errorTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { it.emptyOnError() }
    }

    private fun <T> Observable<T>.emptyOnError(): Observable<T> {
        // Errors end the stream as a normal completion, so onError is never reached and the cause
        // is lost.
        return onErrorResumeNext(Observable.empty())
    }
}
