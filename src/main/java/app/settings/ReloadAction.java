package app.settings;

import nc.t2_2;

/**
 * Holds its fragment so the radar map type dialog opens on that owner each time.
 */
public final class ReloadAction implements nd.a_2 {

    public final SettingsFragment owner;

    public ReloadAction(SettingsFragment settingsFragment) {
        owner = settingsFragment;
    }

    @Override
    public Object invoke() {
        owner.showRadarMapTypeDialog();
        // Returns the shared t2_2.a value rather than null, as the nd.a_2 contract needs a result.
        return t2_2.a;
    }
}
