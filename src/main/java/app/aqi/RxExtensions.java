package app.aqi;

import io.reactivex.rxjava3.core.Observable;

import events.ComposeTransformer;
import events.IoScheduler;

public final class RxExtensions {

    /**
     * Returns the given stream composed with ComposeTransformer(0).
     */
    public static Observable composeWithDefault(IoScheduler ioScheduler, Observable observable) {
        return observable
                .compose(new ComposeTransformer(0));
    }

}
