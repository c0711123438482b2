package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link AllergyWeatherHolder#unitValue()}.
 */
public final class AllergyUnitValueInvoker implements Function0 {

  public AllergyUnitValueInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method.
    return AllergyWeatherHolder.unitValue();
  }

  public AllergyUnitValueInvoker(int unused) {}
}
