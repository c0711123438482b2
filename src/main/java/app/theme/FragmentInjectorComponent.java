package app.theme;

import ka.e_2;

import v9.c_2;

/**
 * Entry point that injects {@link ThemeChooserFragment}.
 */
@ia.a_2(
    topLevelClass = ThemeChooserFragment.class
)
@e_2
@t9.e_2(c_2.class)
public interface FragmentInjectorComponent {
  /**
   * Inject dependencies.
   */
  void inject(ThemeChooserFragment themeChooserFragment);
}
