/*
 * Dagger factory for a boolean binding that always yields true. It can be reached through get, the
 * static provide, or a shared instance. The qualifier metadata links it to Hilt's ViewModel key
 * set, where a true entry marks a ViewModel as available.
 */
package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory {

    public ViewModelKeySetProvider() { }

    public Boolean provideTrueValue() {
        return Boolean.TRUE;
    }

    // singleton accessor
    public static ViewModelKeySetProvider getInstance() {
        // The instance is created the first time SingletonHolder is loaded, and JVM class
        // initialization makes that happen only once across threads.
        return SingletonHolder.INSTANCE;
    }

    public static boolean provide() {
        return true;
    }

    @Override
    public Object get() {
        // Returns the same Boolean.TRUE as provideTrueValue, now typed as Object for the raw
        // Factory interface.
        return Boolean.TRUE;
    }

    public ViewModelKeySetProvider(int i) { }

    public static final class SingletonHolder {
        public static final ViewModelKeySetProvider INSTANCE =
                new ViewModelKeySetProvider(0);
    }
}
