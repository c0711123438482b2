package app.settings;

import com.calnomex.dimension.willow.rise.suns.settings.SettingsActivity;

@ia.a_2(topLevelClass = SettingsActivity.class)
@ka.e_2
@t9.e_2(v9.a_2.class)
public interface SettingsActivityInjector {
    /**
     * Fills the injected members of a SettingsActivity; takes one activity per call.
     */
    void inject(SettingsActivity activity);
}
