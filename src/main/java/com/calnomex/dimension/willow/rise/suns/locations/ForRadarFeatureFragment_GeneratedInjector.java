/*
 * Lets Hilt's FragmentComponent inject ForRadarFeatureFragment: the component implements this
 * interface, and injectForRadarFeatureFragment fills the fragment's @Inject fields.
 */
package com.calnomex.dimension.willow.rise.suns.locations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ForRadarFeatureFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForRadarFeatureFragment_GeneratedInjector {
  void injectForRadarFeatureFragment(ForRadarFeatureFragment forRadarFeatureFragment);
}
