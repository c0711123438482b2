package app.main;

import com.calnomex.dimension.willow.rise.suns.main.ForBriefFragment;

import codegen.OriginatingElement;

import components.FragmentComponent;

import install.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in FragmentComponent that injects ForBriefFragment.
 */
@OriginatingElement(topLevelClass = ForBriefFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainScreenInjector {
  void inject(ForBriefFragment siblingFragment);
}
