package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link ItemHolder#emptyValue()}.
 */
public final class ItemEmptyValueInvoker implements Function0 {

  public ItemEmptyValueInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method.
    return ItemHolder.emptyValue();
  }

  public ItemEmptyValueInvoker(int unused) {}
}
