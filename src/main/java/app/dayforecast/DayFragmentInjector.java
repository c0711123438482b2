/*
 * Fragment-component entry point. FragmentFactory's inject() casts its component to this interface
 * and calls the method to fill DayForecastFragment's members.
 */
package app.dayforecast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DayForecastFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DayFragmentInjector {
  void injectDayForecastFragment(DayForecastFragment dayForecastFragment);
}
