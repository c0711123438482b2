/*
 * Hilt entry point in the fragment component through which MainVPItemFragment receives its member
 * injection.
 */
package app.main;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MainVPItemFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainFragmentInjector {
  void inject(MainVPItemFragment siblingFragment);
}
