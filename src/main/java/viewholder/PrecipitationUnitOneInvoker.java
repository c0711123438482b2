package viewholder;

import function.Callback;

/**
 * Callback that returns the result of {@link PrecipitationHolder#unitOne()}.
 */
public final class PrecipitationUnitOneInvoker implements Callback {

  public PrecipitationUnitOneInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return PrecipitationHolder.unitOne();
  }

  public PrecipitationUnitOneInvoker(int unused) {}
}
