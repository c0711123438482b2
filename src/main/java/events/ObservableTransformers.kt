/*
 * Packages RxJava scheduler pairings as reusable transformers for compose. Every Observable
 * factory except observableTransformer goes through subscribeOnTransformer, which picks the
 * subscription scheduler and then moves delivery to the Android main thread. The Flowable
 * factories repeat that pairing through one private extension each. Because observeOn follows
 * subscribeOn, upstream work runs on the chosen scheduler while onNext, onError and onComplete
 * reach subscribers on the main looper.
 */
package events

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

object ObservableTransformers {

    /**
     * The computation scheduler has a fixed pool sized to the CPU count, so blocking calls here
     * can starve other CPU-bound work.
     */
    fun <T : Any> computationTransformer(): ObservableTransformer<T, T> =
        subscribeOnTransformer(Schedulers.computation())

    fun <T : Any> ioTransformer(): ObservableTransformer<T, T> =
        subscribeOnTransformer(Schedulers.io())

    fun <T : Any> newThreadTransformer(): ObservableTransformer<T, T> =
        subscribeOnTransformer(Schedulers.newThread())

    /**
     * Trampoline runs the subscription on the subscribing thread, so upstream work stays there and
     * only delivery moves to main.
     */
    fun <T : Any> trampolineTransformer(): ObservableTransformer<T, T> =
        subscribeOnTransformer(Schedulers.trampoline())


    /**
     * Sets no subscribeOn, so upstream keeps whatever thread it already runs on; only delivery
     * switches to main.
     */
    fun <T : Any> observableTransformer(): ObservableTransformer<T, T> =
        ObservableTransformer { it.observeOnMain() }

    /**
     * Despite the generic name, this subscribes on the io scheduler.
     */
    fun <T : Any> flowableTransformer(): FlowableTransformer<T, T> =
        FlowableTransformer { it.ioToMain() }

    fun <T : Any> computationFlowableTransformer(): FlowableTransformer<T, T> =
        FlowableTransformer { it.computationToMain() }

    fun <T : Any> newThreadFlowableTransformer(): FlowableTransformer<T, T> =
        FlowableTransformer { it.newThreadToMain() }

    fun <T : Any> trampolineFlowableTransformer(): FlowableTransformer<T, T> =
        FlowableTransformer { it.trampolineToMain() }

    // Subscribes on the given scheduler and delivers results on the main thread.
    private fun <T : Any> subscribeOnTransformer(scheduler: Scheduler): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOnThenObserveMain(scheduler) }

    private fun <T : Any> Flowable<T>.computationToMain(): Flowable<T> {
        return subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T : Any> Flowable<T>.ioToMain(): Flowable<T> {
        return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T : Any> Flowable<T>.newThreadToMain(): Flowable<T> {
        return subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T : Any> Flowable<T>.trampolineToMain(): Flowable<T> {
        return subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T : Any> Observable<T>.subscribeOnThenObserveMain(scheduler: Scheduler): Observable<T> {
        return subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
}
