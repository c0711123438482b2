/*
 * No-op Kotlin Function0: each invoke just returns Unit.
 */
package app.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyInvoker5 implements Function0 {

    public EmptyInvoker5() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The int argument is unused.
     */
    public EmptyInvoker5(int i) {}
}
