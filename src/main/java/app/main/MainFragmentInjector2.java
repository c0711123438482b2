package app.main;

import com.calnomex.dimension.willow.rise.suns.main.WidgetTipDialogFragment;

import ia.OriginatingElement;

import ka.GeneratedEntryPoint;

import t9.InstallIn;

import v9.FragmentComponent;

@OriginatingElement(
        topLevelClass = WidgetTipDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MainFragmentInjector2 {
    void inject(WidgetTipDialogFragment widgetTipDialogFragment);
}
