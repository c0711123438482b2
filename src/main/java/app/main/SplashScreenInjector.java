package app.main;

import codegen.OriginatingElement;

import components.FragmentComponent;

import install.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects MainFragment from the fragment component.
 */
@OriginatingElement(topLevelClass = MainFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SplashScreenInjector {
  void inject(MainFragment siblingFragment);
}
