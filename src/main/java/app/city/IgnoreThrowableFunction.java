package app.city;

import nc.t2_2;
import nd.l_2;

/**
 * Ignores the throwable it is given and always returns the same t2_2.a value.
 */
public final class IgnoreThrowableFunction implements l_2 {
    public IgnoreThrowableFunction() {
    }

    public IgnoreThrowableFunction(int i) {
    }

    /* ignore throwable */
    @Override
    public final Object invoke(Object throwable) {

        return t2_2.a;
    }

}
