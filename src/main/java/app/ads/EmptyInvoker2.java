/*
 * No-op Kotlin Function0 whose invoke only returns Unit.
 */
package app.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyInvoker2 implements Function0 {

    public EmptyInvoker2() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument; behaves like the no-argument constructor.
     */
    public EmptyInvoker2(int i) {}
}
