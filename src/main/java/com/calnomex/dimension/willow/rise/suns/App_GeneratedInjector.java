/*
 * Hilt entry point on the singleton component. Hilt_App casts its component to this interface to
 * fill App's injected members.
 */
package com.calnomex.dimension.willow.rise.suns;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = App.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface App_GeneratedInjector {
  void inject(App app);
}
