/*
 * Entry point in the fragment component; BaseDialogFragment casts its component to this type to
 * inject a ThemePickerDialog once on attach.
 */
package settings.background;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThemePickerDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GeneralOptionsFragmentInjector {
  void injectThemePickerDialog(ThemePickerDialog themePickerDialog);
}
