/*
 * Hilt entry point installed in the fragment component whose method injects a VipFeatureDialog.
 */
package app.ads;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VipFeatureDialog.class)
public interface VipFeatureDialogComponent {
    void injectVipFeatureDialog(VipFeatureDialog dialog);
}
