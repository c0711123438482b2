/*
 * Hilt entry point installed in the fragment component that declares member injection for
 * SearchCityListFragment; HiltFragmentBaseThree.inject casts its component to this interface.
 */
package app.main;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
        topLevelClass = SearchCityListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DetailActivityInjector {
    void inject(SearchCityListFragment searchCityListFragment);
}
