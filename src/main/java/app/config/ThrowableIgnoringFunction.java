package app.config;

import nc.t2_2;

import nd.l_2;

/**
 * Ignores the error it receives and always returns the same fixed value.
 */
public final class ThrowableIgnoringFunction implements l_2 {
  public ThrowableIgnoringFunction() {
  }

  @Override
  public final Object invoke(Object error) {
    Object result = t2_2.a;
    return result;
  }

  public ThrowableIgnoringFunction(int i) {
  }
}
