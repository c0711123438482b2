/*
 * Function0 adapter that calls Platform.INSTANCE.create() again on each invoke and returns the
 * result untyped, as Object.
 */
package app.core;

import com.calnomex.dimension.willow.rise.suns.util.Platform;

import kotlin.jvm.functions.Function0;

public final class SettingsSupplier implements Function0 {
    public SettingsSupplier() {
    }

    @Override
    public final Object invoke() {
        return Platform.INSTANCE.create();
    }

    public SettingsSupplier(int unused) {
    }
}
