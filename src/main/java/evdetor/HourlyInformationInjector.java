/*
 * Hilt entry point in the fragment component. HiltFragmentBase casts its component to this type
 * and calls inject with the fragment cast to HourDetailFragment.
 */
package evdetor;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = HourDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HourlyInformationInjector {
    void inject(HourDetailFragment hourlyInformationInjector);
}
