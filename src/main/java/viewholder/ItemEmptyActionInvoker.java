package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link ItemHolder#emptyAction()}.
 */
public final class ItemEmptyActionInvoker implements Function0 {

  public ItemEmptyActionInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method.
    return ItemHolder.emptyAction();
  }

  public ItemEmptyActionInvoker(int unused) {}
}
