package evdetor;

import codegen.OriginatingElement;

import components.FragmentComponent;

import generated.GeneratedEntryPoint;

import install.InstallIn;

@OriginatingElement(topLevelClass = HourDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HourlyInformationInjector {
    /**
     * HiltFragmentBase casts its component to this type to inject HourDetailFragment.
     */
    void inject(HourDetailFragment hourlyInformationInjector);
}
