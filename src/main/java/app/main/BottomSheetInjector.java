/*
 * Hilt entry point in the fragment component through which LocConfirmDialogFragment receives its
 * member injection.
 */
package app.main;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LocConfirmDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BottomSheetInjector {
  void inject(LocConfirmDialogFragment siblingFragment);
}
