package app.injection;

import v9.c_2;

/**
 * Ties this component interface to the warning fragment class.
 */
@ia.a_2(
    topLevelClass = WarningInformationFragment.class
)
@ka.e_2
@t9.e_2(c_2.class)
public interface WarningFragmentComponent {
  void injectFragment(WarningInformationFragment warningInformationFragment);
}
