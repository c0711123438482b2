package app.theme;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point that injects {@link ThemeDialogFragment}.
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ThemeDialogFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface DialogInjectorComponent {
  /**
   * Inject dependencies.
   */
  void inject(ThemeDialogFragment themeDialogFragment);
}
