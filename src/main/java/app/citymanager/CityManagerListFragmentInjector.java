package app.citymanager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeCityManagerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CityManagerListFragmentInjector {
  /**
   * BaseFragment.inject casts the fragment component to this type to inject
   * HomeCityManagerFragment.
   */
  void injectHomeCityManagerFragment(HomeCityManagerFragment homeCityManagerFragment);
}
