package app.citymanager;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CityManagerKeyHolder {
  /**
   * Full name of ForHomeLocationViewModel, the key under which it is looked up.
   */
  public static String lazyClassKeyName = "app.citymanager.ForHomeLocationViewModel";

  @KeepFieldType
  ForHomeLocationViewModel keepFieldType;
}
