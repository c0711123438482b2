package events

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each transformer hands emissions back on the Android main thread, so subscribers may touch
 * views.
 */
object ObservableTransformers {

    fun <T> computationTransformer(): ObservableTransformer<T, T> =
        subscribeOnTransformer(Schedulers.computation())

    fun <T> ioTransformer(): ObservableTransformer<T, T> =
        subscribeOnTransformer(Schedulers.io())

    fun <T> newThreadTransformer(): ObservableTransformer<T, T> =
        subscribeOnTransformer(Schedulers.newThread())

    /**
     * Trampoline subscribes on the current thread, queued behind its in-progress work, then hops
     * to main.
     */
    fun <T> trampolineTransformer(): ObservableTransformer<T, T> =
        subscribeOnTransformer(Schedulers.trampoline())


    /**
     * Only switches delivery to main; upstream work runs wherever it is subscribed.
     */
    fun <T> observableTransformer(): ObservableTransformer<T, T> =
        ObservableTransformer { it.observeOnMain() }

    fun <T> flowableTransformer(): FlowableTransformer<T, T> =
        FlowableTransformer { it.ioToMain() }

    fun <T> computationFlowableTransformer(): FlowableTransformer<T, T> =
        FlowableTransformer { it.computationToMain() }

    fun <T> newThreadFlowableTransformer(): FlowableTransformer<T, T> =
        FlowableTransformer { it.newThreadToMain() }

    fun <T> trampolineFlowableTransformer(): FlowableTransformer<T, T> =
        FlowableTransformer { it.trampolineToMain() }

    // Subscribes on the given scheduler and delivers results on the main thread.
    private fun <T> subscribeOnTransformer(scheduler: Scheduler): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOnThenObserveMain(scheduler) }

    /**
     * Flowable variants keep backpressure; observeOn buffers up to its default size (128 items)
     * before main-thread delivery.
     */
    private fun <T> Flowable<T>.computationToMain(): Flowable<T> {
        return subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T> Flowable<T>.ioToMain(): Flowable<T> {
        return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T> Flowable<T>.newThreadToMain(): Flowable<T> {
        return subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T> Flowable<T>.trampolineToMain(): Flowable<T> {
        return subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T> Observable<T>.subscribeOnThenObserveMain(scheduler: Scheduler): Observable<T> {
        // The upstream-most subscribeOn wins, so a caller's later subscribeOn does not move this
        // work. observeOn comes last so it governs downstream delivery.
        return subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
}
