package app.main;

import ia.OriginatingElement;

import ka.GeneratedEntryPoint;

import t9.InstallIn;

import v9.FragmentComponent;

@OriginatingElement(
        topLevelClass = MainSplashFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ServiceInjector {
    void inject(MainSplashFragment mainSplashFragment);
}
