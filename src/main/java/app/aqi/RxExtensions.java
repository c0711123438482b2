/*
 * Single static helper that composes an Observable with the given IoScheduler's error transformer
 * and returns the composed stream.
 */
package app.aqi;

import io.reactivex.rxjava3.core.Observable;

import events.IoScheduler;

public final class RxExtensions {

    /**
     * Returns the given stream composed with IoScheduler.errorTransformer().
     */
    public static <T> Observable<T> composeWithDefault(IoScheduler ioScheduler, Observable<T> observable) {
        return observable
                .compose(ioScheduler.<T>errorTransformer());
    }

}
