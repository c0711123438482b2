package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link CurrentConditionHolder#returnUnit()}.
 */
public final class CurrentReturnUnitInvoker implements Function0 {

  public CurrentReturnUnitInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method and returns its result.
    return CurrentConditionHolder.returnUnit();
  }

  public CurrentReturnUnitInvoker(int unused) {}
}
