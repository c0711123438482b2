/*
 * Entry point in the fragment component; BaseFragment casts its component to this type to inject a
 * ThemeListFragment once on attach.
 */
package settings.background;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThemeListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GeneralSettingsFragmentInjector {
  void injectThemeListFragment(ThemeListFragment themeListFragment);
}
