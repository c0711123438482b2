package app.main;

import codegen.OriginatingElement;

import components.FragmentComponent;

import install.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects MainVPItemFragment from the fragment component.
 */
@OriginatingElement(topLevelClass = MainVPItemFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainFragmentInjector {
  void inject(MainVPItemFragment siblingFragment);
}
