/*
 * Accepts any argument, null included, and returns Kotlin's Unit.INSTANCE without looking at it,
 * so it works as a no-op one-argument callback.
 */
package app.config;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ThrowableIgnoringFunction implements Function1 {
  public ThrowableIgnoringFunction() {
  }

  @Override
  public final Object invoke(Object error) {
    Object result = Unit.INSTANCE;
    return result;
  }

  public ThrowableIgnoringFunction(int i) {
  }
}
