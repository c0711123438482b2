/*
 * Hilt entry point in the fragment component; its method lets that component inject a
 * ForLocationAdvancedDialog.
 */
package app.ads;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ForLocationAdvancedDialog.class)
public interface LocationPermissionDialogComponent {
    void injectLocationPermissionDialog(ForLocationAdvancedDialog dialog);
}
