/*
 * Hilt entry point installed in the fragment component; its single method injects the fields of a
 * MapSearchFragment.
 */
package app.city;

import dagger.hilt.internal.GeneratedEntryPoint;


@dagger.hilt.codegen.OriginatingElement(topLevelClass = MapSearchFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FragmentComponent {
    void injectFragment(MapSearchFragment uiFragment);
}
