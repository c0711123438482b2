package viewholder;

import function.Callback;

/**
 * Callback that returns the result of {@link AllergyWeatherHolder#unitValue()}.
 */
public final class AllergyUnitValueInvoker implements Callback {

  public AllergyUnitValueInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method.
    return AllergyWeatherHolder.unitValue();
  }

  public AllergyUnitValueInvoker(int unused) {}
}
