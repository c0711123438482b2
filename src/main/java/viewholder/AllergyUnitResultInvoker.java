package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link AllergyWeatherHolder#unitResult()}.
 */
public final class AllergyUnitResultInvoker implements Function0 {

  public AllergyUnitResultInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return AllergyWeatherHolder.unitResult();
  }

  public AllergyUnitResultInvoker(int unused) {}
}
