package allergy.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import com.calnomex.dimension.willow.rise.suns.detail.allergy.ForDetailAllergyActivity;

@OriginatingElement(
    topLevelClass = ForDetailAllergyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ForDetailAllergyActivityInjector {
  /**
   * The activity component is cast to this type to inject ForDetailAllergyActivity.
   */
  void injectForDetailAllergyActivity(ForDetailAllergyActivity forDetailAllergyActivity);
}
