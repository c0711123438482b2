/*
 * Lets Hilt's FragmentComponent inject ForFeatureContainerFragment: the component implements this
 * interface, and calling injectForFeatureContainerFragment fills the fragment's @Inject fields.
 */
package com.calnomex.dimension.willow.rise.suns.locations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ForFeatureContainerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForFeatureContainerFragment_GeneratedInjector {
  void injectForFeatureContainerFragment(ForFeatureContainerFragment forFeatureContainerFragment);
}
