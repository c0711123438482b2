package viewholder;

import function.Callback;

/**
 * Callback that returns the result of {@link RadarWeatherHolder#ignoreAction()}.
 */
public final class RadarIgnoreActionInvoker implements Callback {

  public RadarIgnoreActionInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return RadarWeatherHolder.ignoreAction();
  }

  public RadarIgnoreActionInvoker(int unused) {}
}
