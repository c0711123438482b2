package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link WindDetailHolder#emptyActionOne()}.
 */
public final class WindEmptyActionOneInvoker implements Function0 {

  public WindEmptyActionOneInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return WindDetailHolder.emptyActionOne();
  }

  public WindEmptyActionOneInvoker(int unused) {}
}
