/*
 * Hilt entry point installed in the fragment component, which implements injectWidgetThemeFragment
 * so a WidgetThemeFragment instance gets its injected members filled in.
 */
package com.calnomex.dimension.willow.rise.suns.settings.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WidgetThemeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WidgetThemeFragment_GeneratedInjector {
  void injectWidgetThemeFragment(WidgetThemeFragment widgetThemeFragment);
}
