package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link ItemHolder#emptyCallback()}.
 */
public final class ItemEmptyCallbackInvoker implements Function0 {

  public ItemEmptyCallbackInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method.
    return ItemHolder.emptyCallback();
  }

  public ItemEmptyCallbackInvoker(int unused) {}
}
