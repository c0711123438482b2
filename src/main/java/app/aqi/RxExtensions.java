package app.aqi;

import bb.b0_2;

import events.ComposeTransformer;
import events.IoScheduler;

public final class RxExtensions {

    /**
     * Returns the given stream composed with ComposeTransformer(0).
     */
    public static b0_2 composeWithDefault(IoScheduler ioScheduler, b0_2 observable) {
        return observable
                .compose(new ComposeTransformer(0));
    }

}
