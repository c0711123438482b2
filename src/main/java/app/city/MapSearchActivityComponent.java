package app.city;

import com.calnomex.dimension.willow.rise.suns.viewmap.ForMapSearchActivity;

import ka.e_2;

/**
 * Component entry point that injects ForMapSearchActivity; it shares the same v9.a_2 scope.
 */
@ia.a_2(topLevelClass = ForMapSearchActivity.class)
@e_2
@t9.e_2(v9.a_2.class)
public interface MapSearchActivityComponent {
    void injectMapSearchActivity(ForMapSearchActivity uiActivity);
}
