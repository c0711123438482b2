/*
 * Class-name key of ForRadarViewModel's BindsModule entry; @IdentifierNameString lets
 * class-renaming tools rewrite the string, and keepFieldType keeps the class referenced.
 */
package com.calnomex.dimension.willow.rise.suns.locations;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ForRadarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.calnomex.dimension.willow.rise.suns.locations.ForRadarViewModel";

  @KeepFieldType
  ForRadarViewModel keepFieldType;
}
