/*
 * Function that casts its argument to Throwable and returns MainVPItemFragment.ignoreTickError's
 * result for it.
 */
package app.main;

public final class ThrowableMessageMapper implements kotlin.jvm.functions.Function1 {
    public ThrowableMessageMapper() {
    }

    public ThrowableMessageMapper(int ignored) {
    }

    @Override // nd.Function1
    public final Object invoke(Object obj) {
        return MainVPItemFragment.ignoreTickError((Throwable) obj);
    }
}
