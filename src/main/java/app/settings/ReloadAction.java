package app.settings;

import kotlin.Unit;

/**
 * Holds its fragment so the radar map type dialog opens on that owner each time.
 */
public final class ReloadAction implements kotlin.jvm.functions.Function0 {

    public final SettingsFragment owner;

    public ReloadAction(SettingsFragment settingsFragment) {
        owner = settingsFragment;
    }

    @Override
    public Object invoke() {
        owner.showRadarMapTypeDialog();
        // Returns the shared Unit.INSTANCE value rather than null, as the Function0 contract needs a result.
        return Unit.INSTANCE;
    }
}
