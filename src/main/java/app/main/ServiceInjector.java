/*
 * Hilt entry point installed in the fragment component that declares member injection for
 * MainSplashFragment, named as its originating class.
 */
package app.main;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
        topLevelClass = MainSplashFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ServiceInjector {
    void inject(MainSplashFragment mainSplashFragment);
}
