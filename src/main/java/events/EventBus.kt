/*
 * Relays each posted object to current subscribers, who filter by class; a PublishSubject replays
 * nothing posted before subscribing.
 */
package events

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.Subject

object EventBus {

    private val bus: Subject<Any> = PublishSubject.create()

    fun post(o: Any) {
        bus.onNext(o)
    }

    fun <T : Any> observeType(eventType: Class<T>): Observable<T> {
        return bus.ofType(eventType)
    }
}
