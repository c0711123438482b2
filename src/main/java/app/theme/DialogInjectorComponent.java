package app.theme;

import ka.e_2;

import v9.c_2;

/**
 * Entry point that injects {@link ThemeDialogFragment}.
 */
@ia.a_2(
    topLevelClass = ThemeDialogFragment.class
)
@e_2
@t9.e_2(c_2.class)
public interface DialogInjectorComponent {
  /**
   * Inject dependencies.
   */
  void inject(ThemeDialogFragment themeDialogFragment);
}
