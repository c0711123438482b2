package viewholder;

import function.Callback;

/**
 * Callback that returns the result of {@link CurrentConditionHolder#ignore()}.
 */
public final class CurrentIgnoreInvoker implements Callback {

  public CurrentIgnoreInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method.
    return CurrentConditionHolder.ignore();
  }

  public CurrentIgnoreInvoker(int unused) {}
}
