/*
 * Pairs the string used as HomeViewModel's lazy class key with a field of that type. Code
 * shrinking then keeps the class, and the key string keeps matching its name.
 */
package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HomeViewModelHolder {
  public static String lazyClassKeyName = "app.main.HomeViewModel";

  @KeepFieldType
  HomeViewModel keepFieldType;
}
