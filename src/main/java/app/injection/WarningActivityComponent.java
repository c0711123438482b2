package app.injection;

import com.calnomex.dimension.willow.rise.suns.warning.WarningInformationActivity;

/**
 * Ties this component interface to the warning activity class.
 */
@ia.a_2(topLevelClass = WarningInformationActivity.class)
@ka.e_2
@t9.e_2(v9.a_2.class)
public interface WarningActivityComponent {
  void injectActivity(WarningInformationActivity activity);
}
