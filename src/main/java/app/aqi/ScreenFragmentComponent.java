package app.aqi;

import ka.e_2;

@ia.a_2(topLevelClass = AqiMoreFragment.class)
@e_2
@t9.e_2(v9.c_2.class)
public interface ScreenFragmentComponent {
    /**
     * Fills the injected members of the given fragment.
     */
    void injectAqiMoreFragment(AqiMoreFragment injectedHost);
}
