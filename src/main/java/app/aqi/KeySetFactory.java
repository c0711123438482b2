/*
 * Factory for the constant key-set entry of the Hilt view model map: both get and getValue return
 * Boolean.TRUE. A shared instance sits in a static holder, which is built when getInstance first
 * loads it.
 */
package app.aqi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class KeySetFactory implements dagger.internal.Factory {
    public KeySetFactory() {
    }

    @Override
    public Object get() {
        return Boolean.TRUE;
    }

    public Boolean getValue() {
        return Boolean.TRUE;
    }

    public static KeySetFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        /**
         * Uses the int constructor, which has the same empty body as the no-arg one.
         */
        public static final KeySetFactory INSTANCE = new KeySetFactory(0);
    }

    public static boolean provideKeys() {
        return true;
    }

    public KeySetFactory(int i) {
    }
}
