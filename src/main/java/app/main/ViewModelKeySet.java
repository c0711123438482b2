/*
 * Factory whose get, keySetValue and alwaysTrue each yield true; its qualifier ties it to Hilt's
 * view model key set. One shared instance comes from the holder class through getInstance.
 */
package app.main;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class ViewModelKeySet implements Factory {
    public ViewModelKeySet() {
    }

    public ViewModelKeySet(int ignored) {
    }

    public static boolean alwaysTrue() {
        return true;
    }

    public Boolean keySetValue() {
        return Boolean.TRUE;
    }

    @Override
    public Object get() {
        return Boolean.TRUE;
    }

    /**
     * The holder is initialised on first access, so the shared instance is built when getInstance
     * is first called.
     */
    public static final class InstanceHolder {
        public static final ViewModelKeySet instance = new ViewModelKeySet(0);
    }

    public static ViewModelKeySet getInstance() {
        return InstanceHolder.instance;
    }
}
