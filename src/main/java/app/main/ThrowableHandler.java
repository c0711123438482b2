/*
 * Function that casts its argument to Throwable and returns MainVPItemFragment.ignoreFailure's
 * result for it.
 */
package app.main;

public final class ThrowableHandler implements kotlin.jvm.functions.Function1 {
    public ThrowableHandler() {
    }

    public ThrowableHandler(int ignored) {
    }

    @Override // nd.Function1
    public final Object invoke(Object obj) {
        return MainVPItemFragment.ignoreFailure((Throwable) obj);
    }
}
