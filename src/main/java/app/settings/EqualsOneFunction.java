/*
 * Predicate that unboxes an Integer argument and returns whether it equals 1; a non-Integer
 * argument throws ClassCastException.
 */
package app.settings;

public final class EqualsOneFunction implements kotlin.jvm.functions.Function1 {
    @Override
    public Object invoke(Object i) {
        return ((Integer) i).intValue() == 1;
    }
}
