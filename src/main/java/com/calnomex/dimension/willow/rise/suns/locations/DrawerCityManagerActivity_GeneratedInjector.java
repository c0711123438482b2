/*
 * Hilt entry point on the activity component. Casting that component to this interface gives
 * injectDrawerCityManagerActivity, which fills a DrawerCityManagerActivity's injected members.
 */
package com.calnomex.dimension.willow.rise.suns.locations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DrawerCityManagerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DrawerCityManagerActivity_GeneratedInjector {
  void injectDrawerCityManagerActivity(DrawerCityManagerActivity drawerCityManagerActivity);
}
