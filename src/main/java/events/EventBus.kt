package events

import gc.e_2
import io.reactivex.Observable
import io.reactivex.subjects.Subject

object EventBus {

    /**
     * One shared subject for the process. observeType filters it by class, including subclasses.
     */
    private val bus: Subject<Any> = e_2()

    fun post(o: Any) {
        bus.onNext(o)
    }

    fun <T> observeType(eventType: Class<T>): Observable<T> {
        return bus.ofType(eventType)
    }
}
