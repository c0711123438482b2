package viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Callback that returns the result of {@link ItemHolder#emptyResult()}.
 */
public final class ItemEmptyResultInvoker implements Function0 {

  public ItemEmptyResultInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method.
    return ItemHolder.emptyResult();
  }

  public ItemEmptyResultInvoker(int unused) {}
}
