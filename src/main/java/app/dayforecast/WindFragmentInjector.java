/*
 * Fragment-component entry point. Casting a fragment's component to this interface and calling
 * injectForWindFragment fills ForWindFragment's members.
 */
package app.dayforecast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dayforecast.ForWindFragment;

@OriginatingElement(
    topLevelClass = ForWindFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WindFragmentInjector {
  void injectForWindFragment(ForWindFragment forWindFragment);
}
