/*
 * Hilt entry point installed in the fragment component; InjectableFragmentAlt casts its generated
 * component to this type to inject a SettingsFragment.
 */
package app.settings;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SettingsFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FragmentInjector {
    void injectFragment(SettingsFragment fragment);
}
