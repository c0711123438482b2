package app.main;

import com.calnomex.dimension.willow.rise.suns.main.MainActivity;

import ia.OriginatingElement;

import ka.GeneratedEntryPoint;

import t9.InstallIn;

import v9.ActivityComponent;

@OriginatingElement(
        topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
