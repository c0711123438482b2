/*
 * Dagger factory for the view model key-set flag. get and getValue both give true, and create
 * hands out one shared instance held in a nested class.
 */
package evdetor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory {
    public ViewModelKeySetProvider() {}

    public ViewModelKeySetProvider(int unused) {}

    @Override
    public Object get() {
        return isEnabled();
    }

    public Boolean getValue() {
        return Boolean.TRUE;
    }

    public static ViewModelKeySetProvider create() {
        return SingletonHolder.INSTANCE;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first accessed, which is the first create call. JVM
         * class initialisation makes it a single instance.
         */
        public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider(0);
    }
}
