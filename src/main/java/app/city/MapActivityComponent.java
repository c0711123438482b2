package app.city;

import com.calnomex.dimension.willow.rise.suns.viewmap.ForMapActivity;

import ka.e_2;

/**
 * Component entry point that injects ForMapActivity; its scope is set by v9.a_2.
 */
@ia.a_2(topLevelClass = ForMapActivity.class)
@e_2
@t9.e_2(v9.a_2.class)
public interface MapActivityComponent {
    void injectMapActivity(ForMapActivity uiActivity);
}
