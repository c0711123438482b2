package app.aqi;

import com.calnomex.dimension.willow.rise.suns.detail.aqi.ForAqiDesActivity;

import ka.e_2;

@ia.a_2(topLevelClass = ForAqiDesActivity.class)
@e_2
@t9.e_2(v9.a_2.class)
public interface ForAqiDesActivityInjector {
    /**
     * Fills the injected members of the given activity.
     */
    void injectForAqiDesActivity(ForAqiDesActivity injectedHost);
}
