/*
 * No-op Kotlin Function0: invoke does nothing and returns Unit.
 */
package app.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyInvoker3 implements Function0 {

    public EmptyInvoker3() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The int argument is not used.
     */
    public EmptyInvoker3(int i) {}
}
