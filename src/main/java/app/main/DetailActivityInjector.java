package app.main;

import ia.OriginatingElement;

import ka.GeneratedEntryPoint;

import t9.InstallIn;

import v9.FragmentComponent;

@OriginatingElement(
        topLevelClass = SearchCityListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DetailActivityInjector {
    void inject(SearchCityListFragment searchCityListFragment);
}
