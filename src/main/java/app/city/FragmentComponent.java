package app.city;

import ka.e_2;

import v9.c_2;

/**
 * Component entry point that injects MapSearchFragment; HiltFragmentBase casts its component to
 * this type.
 */
@ia.a_2(topLevelClass = MapSearchFragment.class)
@e_2
@t9.e_2(c_2.class)
public interface FragmentComponent {
    void injectFragment(MapSearchFragment uiFragment);
}
