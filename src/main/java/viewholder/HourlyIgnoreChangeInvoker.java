package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link HourlyWeatherHolder#ignoreChange()}.
 */
public final class HourlyIgnoreChangeInvoker implements Function0 {

  public HourlyIgnoreChangeInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return HourlyWeatherHolder.ignoreChange();
  }

  public HourlyIgnoreChangeInvoker(int unused) {}
}
