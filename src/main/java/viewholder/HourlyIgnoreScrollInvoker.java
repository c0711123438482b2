package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link HourlyWeatherHolder#ignoreScroll()}.
 */
public final class HourlyIgnoreScrollInvoker implements Function0 {

  public HourlyIgnoreScrollInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return HourlyWeatherHolder.ignoreScroll();
  }

  public HourlyIgnoreScrollInvoker(int unused) {}
}
