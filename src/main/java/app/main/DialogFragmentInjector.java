package app.main;

import codegen.OriginatingElement;

import components.FragmentComponent;

import install.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects UnitSetDialogFragment from the fragment component.
 */
@OriginatingElement(topLevelClass = UnitSetDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DialogFragmentInjector {
  void inject(UnitSetDialogFragment siblingFragment);
}
