/*
 * No-op Kotlin Function0 whose invoke returns Unit and nothing more.
 */
package app.ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyInvoker4 implements Function0 {

    public EmptyInvoker4() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument.
     */
    public EmptyInvoker4(int i) {}
}
