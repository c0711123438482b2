package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link PrecipitationHolder#unitTwo()}.
 */
public final class PrecipitationUnitTwoInvoker implements Function0 {

  public PrecipitationUnitTwoInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return PrecipitationHolder.unitTwo();
  }

  public PrecipitationUnitTwoInvoker(int unused) {}
}
