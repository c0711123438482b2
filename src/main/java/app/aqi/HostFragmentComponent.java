package app.aqi;

import ka.e_2;

@ia.a_2(topLevelClass = AqiDesFragment.class)
@e_2
@t9.e_2(v9.c_2.class)
public interface HostFragmentComponent {
    /**
     * Fills the injected members of the given fragment.
     */
    void injectAqiDesFragment(AqiDesFragment injectedHost);
}
