package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link HourlyWeatherHolder#ignoreClick()}.
 */
public final class HourlyIgnoreClickInvoker implements Function0 {

  public HourlyIgnoreClickInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return HourlyWeatherHolder.ignoreClick();
  }

  public HourlyIgnoreClickInvoker(int unused) {}
}
