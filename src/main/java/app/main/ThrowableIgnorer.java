/*
 * Kotlin one-argument function that accepts a Throwable, discards it, and returns Unit.
 */
package app.main;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ThrowableIgnorer implements Function1 {

    public ThrowableIgnorer() {}

    @Override
    public final Object invoke(Object o) {
        // A null argument passes the cast, but a non-Throwable argument throws ClassCastException
        // before Unit is returned.
        Throwable t = (Throwable) o;
        return Unit.INSTANCE;
    }

    public ThrowableIgnorer(int i) {}
}
