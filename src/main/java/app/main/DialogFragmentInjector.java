/*
 * Hilt entry point in the fragment component through which UnitSetDialogFragment receives its
 * member injection.
 */
package app.main;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = UnitSetDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DialogFragmentInjector {
  void inject(UnitSetDialogFragment siblingFragment);
}
