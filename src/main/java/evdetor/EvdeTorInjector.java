package evdetor;

import codegen.OriginatingElement;

import com.calnomex.dimension.willow.rise.suns.detail.evdetor.BaseFragment;

import components.FragmentComponent;

import generated.GeneratedEntryPoint;

import install.InstallIn;

@OriginatingElement(topLevelClass = BaseFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EvdeTorInjector {
    /**
     * HiltFragmentBaseAlt casts its component to this type to inject BaseFragment.
     */
    void inject(BaseFragment detailMoreInformationInjector);
}
