/*
 * Kotlin one-argument function that casts its argument to Throwable and returns what
 * MainActivity.logThrowable returns; any other argument type makes the cast throw.
 */
package app.main;

import com.calnomex.dimension.willow.rise.suns.main.MainActivity;

import kotlin.jvm.functions.Function1;

public final class ErrorHandlerFunction implements Function1 {

    public ErrorHandlerFunction() {}

    @Override
    public final Object invoke(Object o) {
        Throwable err = (Throwable) o;
        return MainActivity.logThrowable(err);
    }

    public ErrorHandlerFunction(int i) {}
}
