package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link WindDetailHolder#emptyActionTwo()}.
 */
public final class WindEmptyActionTwoInvoker implements Function0 {

  public WindEmptyActionTwoInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return WindDetailHolder.emptyActionTwo();
  }

  public WindEmptyActionTwoInvoker(int unused) {}
}
