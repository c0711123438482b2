package allergy.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AllergyDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllergyFragmentInjector {
  /**
   * DetailBaseFragment.inject casts the fragment component to this type to inject
   * AllergyDetailFragment.
   */
  void injectAllergyDetailFragment(AllergyDetailFragment allergyDetailFragment);
}
