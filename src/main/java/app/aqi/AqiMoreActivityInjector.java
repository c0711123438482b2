package app.aqi;

import com.calnomex.dimension.willow.rise.suns.detail.aqi.AqiMoreActivity;

import ka.e_2;

@ia.a_2(topLevelClass = AqiMoreActivity.class)
@e_2
@t9.e_2(v9.a_2.class)
public interface AqiMoreActivityInjector {

    /**
     * Fills the injected members of the given activity.
     */
    void injectAqiMoreActivity(AqiMoreActivity injectedHost);
}
