/*
 * No-op Kotlin Function0: each invoke does nothing and returns Unit.
 */
package app.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyInvoker1 implements Function0 {

    public EmptyInvoker1() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored.
     */
    public EmptyInvoker1(int i) {}
}
