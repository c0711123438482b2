/*
 * Holds one view id, assigned in a static block, so it is not a compile-time constant and is not
 * inlined into callers.
 */
package app.annotation.res;

public final class ResourceIds {

  public static final class ViewIds {

    public static final int VIEW_1;

    static {
      VIEW_1 = 2131362942;
    }
  }
}
