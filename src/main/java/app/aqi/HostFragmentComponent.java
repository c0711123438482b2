/*
 * Hilt fragment-component entry point that declares field injection for AqiDesFragment;
 * HiltFragment calls it from inject.
 */
package app.aqi;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = AqiDesFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface HostFragmentComponent {
    void injectAqiDesFragment(AqiDesFragment injectedHost);
}
