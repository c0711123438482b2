package app.theme;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point that injects {@link ThemeChooserFragment}.
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ThemeChooserFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface FragmentInjectorComponent {
  /**
   * Inject dependencies.
   */
  void inject(ThemeChooserFragment themeChooserFragment);
}
