package viewholder;

import function.Callback;

/**
 * Callback that returns the result of {@link ItemHolder#emptyResult()}.
 */
public final class ItemEmptyResultInvoker implements Callback {

  public ItemEmptyResultInvoker() {}

  @Override
  public final Object invoke() {
    // Keeps no state; each call forwards to the static method.
    return ItemHolder.emptyResult();
  }

  public ItemEmptyResultInvoker(int unused) {}
}
