/*
 * Fragment-component entry point. FormatUtils' inject() casts its component to this interface to
 * fill IconListFragment's members.
 */
package app.icon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IconListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DisplaySettingsFragmentInjector {
  void injectIconListFragment(IconListFragment iconListFragment);
}
