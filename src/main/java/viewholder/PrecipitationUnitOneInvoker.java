package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link PrecipitationHolder#unitOne()}.
 */
public final class PrecipitationUnitOneInvoker implements Function0 {

  public PrecipitationUnitOneInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return PrecipitationHolder.unitOne();
  }

  public PrecipitationUnitOneInvoker(int unused) {}
}
