package app.main;

import ia.OriginatingElement;

import ka.GeneratedEntryPoint;

import t9.InstallIn;

import v9.FragmentComponent;

@OriginatingElement(
        topLevelClass = MainSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ReceiverInjector {
    void inject(MainSettingsFragment settingsFragment);
}
