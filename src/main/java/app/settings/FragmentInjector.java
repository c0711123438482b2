package app.settings;

@ia.a_2(topLevelClass = SettingsFragment.class)
@ka.e_2
@t9.e_2(v9.c_2.class)
public interface FragmentInjector {
    /**
     * Called once per fragment by InjectableFragmentAlt.inject(), guarded by its injected flag.
     */
    void injectFragment(SettingsFragment fragment);
}
