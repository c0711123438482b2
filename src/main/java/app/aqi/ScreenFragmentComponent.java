/*
 * Fragment-component entry point for AqiMoreFragment injection, invoked from HiltFragmentAlt's
 * inject.
 */
package app.aqi;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AqiMoreFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ScreenFragmentComponent {
    void injectAqiMoreFragment(AqiMoreFragment injectedHost);
}
