package viewholder;

import function.Callback;

/**
 * Callback that returns the result of {@link AllergyWeatherHolder#unitResult()}.
 */
public final class AllergyUnitResultInvoker implements Callback {

  public AllergyUnitResultInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return AllergyWeatherHolder.unitResult();
  }

  public AllergyUnitResultInvoker(int unused) {}
}
