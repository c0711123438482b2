package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link AqiWeatherHolder#noOp()}.
 */
public final class AqiNoOpInvoker implements Function0 {

  public AqiNoOpInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method.
    return AqiWeatherHolder.noOp();
  }

  public AqiNoOpInvoker(int unused) {}
}
