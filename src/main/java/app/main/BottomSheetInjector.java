package app.main;

import codegen.OriginatingElement;

import components.FragmentComponent;

import install.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects LocConfirmDialogFragment from the fragment component.
 */
@OriginatingElement(topLevelClass = LocConfirmDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BottomSheetInjector {
  void inject(LocConfirmDialogFragment siblingFragment);
}
