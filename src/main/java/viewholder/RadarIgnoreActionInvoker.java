package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link RadarWeatherHolder#ignoreAction()}.
 */
public final class RadarIgnoreActionInvoker implements Function0 {

  public RadarIgnoreActionInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return RadarWeatherHolder.ignoreAction();
  }

  public RadarIgnoreActionInvoker(int unused) {}
}
