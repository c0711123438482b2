package app.aqi;

import io.reactivex.rxjava3.core.Observable;

import events.IoScheduler;

public final class RxExtensions {

    /**
     * Returns the given stream composed with IoScheduler.errorTransformer().
     */
    public static Observable composeWithDefault(IoScheduler ioScheduler, Observable observable) {
        return observable
                .compose(ioScheduler.errorTransformer());
    }

}
