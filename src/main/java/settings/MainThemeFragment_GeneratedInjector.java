/*
 * Entry point in the fragment component through which Hilt_MainThemeFragment injects a
 * MainThemeFragment on its first attach.
 */
package settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainThemeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainThemeFragment_GeneratedInjector {
  void injectMainThemeFragment(MainThemeFragment mainThemeFragment);
}
