/*
 * Hilt entry point installed in the fragment component that declares member injection for
 * MainSettingsFragment, named as its originating class.
 */
package app.main;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
        topLevelClass = MainSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ReceiverInjector {
    void inject(MainSettingsFragment settingsFragment);
}
