package app.city;

import xa.e_2;
import xa.j_2;
import xa.m_2;

/**
 * Holds a static CityViewModel reference and a class name string, the same as MapViewModelHolder.
 */
@e_2
@j_2
public final class SearchViewModelHolder  {

    public static String className = "m9.e0";

    @m_2
    public static CityViewModel instance;

}
