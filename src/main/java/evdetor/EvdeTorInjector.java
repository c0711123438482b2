/*
 * Installed in FragmentComponent, so each fragment component that Hilt builds implements this
 * interface and can inject the members of HourlyForecastFragment.
 */
package evdetor;

import dagger.hilt.codegen.OriginatingElement;

import com.calnomex.dimension.willow.rise.suns.detail.evdetor.HourlyForecastFragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

/**
 * Ties this entry point to HourlyForecastFragment during Hilt processing.
 */
@OriginatingElement(topLevelClass = HourlyForecastFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EvdeTorInjector {
    /**
     * HiltFragmentBaseAlt casts its component to this type to inject HourlyForecastFragment.
     */
    void inject(HourlyForecastFragment detailMoreInformationInjector);
}
