/*
 * Function that accepts a Throwable and discards it, always returning Unit.INSTANCE; a non-null
 * non-Throwable argument still makes the cast throw.
 */
package app.main;

public final class ThrowableIgnorer2 implements kotlin.jvm.functions.Function1 {
    public ThrowableIgnorer2() {
    }

    public ThrowableIgnorer2(int ignored) {
    }

    @Override // nd.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        return kotlin.Unit.INSTANCE;
    }
}
