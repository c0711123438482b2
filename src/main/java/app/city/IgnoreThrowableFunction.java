package app.city;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Ignores the throwable it is given and always returns the same Unit.INSTANCE value.
 */
public final class IgnoreThrowableFunction implements Function1 {
    public IgnoreThrowableFunction() {
    }

    public IgnoreThrowableFunction(int i) {
    }

    /* ignore throwable */
    @Override
    public final Object invoke(Object throwable) {

        return Unit.INSTANCE;
    }

}
