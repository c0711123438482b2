package app.city;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Component entry point that injects MapSearchFragment; HiltFragmentBase casts its component to
 * this type.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MapSearchFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface FragmentComponent {
    void injectFragment(MapSearchFragment uiFragment);
}
