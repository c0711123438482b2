/*
 * Hilt entry point in the fragment component declaring injection for WidgetTipDialogFragment;
 * HiltActivityBaseThree.inject casts its component to this interface, which throws if the
 * component does not implement it.
 */
package app.main;

import com.calnomex.dimension.willow.rise.suns.main.WidgetTipDialogFragment;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
        topLevelClass = WidgetTipDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MainFragmentInjector2 {
    void inject(WidgetTipDialogFragment widgetTipDialogFragment);
}
