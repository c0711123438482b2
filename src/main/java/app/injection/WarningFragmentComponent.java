/*
 * Declares an entry point in Hilt's fragment component; HiltFragmentBase.inject casts its
 * component to this interface.
 */
package app.injection;

import dagger.hilt.android.components.FragmentComponent;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = WarningInformationFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface WarningFragmentComponent {
  void injectFragment(WarningInformationFragment warningInformationFragment);
}
