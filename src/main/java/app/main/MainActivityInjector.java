/*
 * Hilt entry point installed in the activity component that declares member injection for
 * MainActivity, linking the activity's injection to that component.
 */
package app.main;

import com.calnomex.dimension.willow.rise.suns.main.MainActivity;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
        topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
