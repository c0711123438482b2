/*
 * Adapter that casts its argument to LocListBean and returns MainViewModel.selectLocation's result
 * for it.
 */
package app.settings;

import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;

public final class LocationListMapper implements kotlin.jvm.functions.Function1 {
    @Override
    public Object invoke(Object it) {
        return MainViewModel.selectLocation((LocListBean) it);
    }
}
