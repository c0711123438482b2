/*
 * Hilt entry point on the fragment component. BaseFragment.inject casts its component to this
 * interface to fill MinuteFragment's injected members.
 */
package app.minute.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MinuteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MinuteFragment_GeneratedInjector {
  void injectForMinuteFragment(MinuteFragment minuteFragment);
}
