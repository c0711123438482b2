package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link CurrentConditionHolder#ignore()}.
 */
public final class CurrentIgnoreInvoker implements Function0 {

  public CurrentIgnoreInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method.
    return CurrentConditionHolder.ignore();
  }

  public CurrentIgnoreInvoker(int unused) {}
}
