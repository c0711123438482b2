package allergy.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AllergyDetailFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllergyPageFragmentInjector {
  /**
   * BaseFragment.inject casts the fragment component to this type to inject
   * AllergyDetailFragment2.
   */
  void injectAllergyDetailFragment2(AllergyDetailFragment2 allergyDetailFragment2);
}
