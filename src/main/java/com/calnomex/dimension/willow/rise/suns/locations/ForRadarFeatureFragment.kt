/*
 * Shows an interactive radar map for one location by delegating to a RainViewerViewProvider that
 * draws into the binding's frame container. `onCreateView` builds the provider. `onViewCreated`
 * reads the LocListBean argument and passes on its coordinate and time zone. Each lifecycle
 * callback is forwarded to the provider, which is dropped in `onDestroyView`. The nullable
 * provider field is the only shared state, so forwarded calls made while it is null do nothing.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.FragmentUtils
import app.ui.binding.WeatherRadarBinding
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialFadeThrough
import com.calnomex.dimension.willow.rise.suns.locations.radar.Coordinate
import com.calnomex.dimension.willow.rise.suns.locations.radar.RadarViewProvider
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForRadarFeatureFragment : BaseFragment() {
    private val binding: WeatherRadarBinding by lazy { WeatherRadarBinding.inflate(layoutInflater, null, false)  }
    var radarViewProvider: RadarViewProvider?= null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        radarViewProvider?.onConfigurationChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the fade and container transforms are in place before the fragment is
        // first shown.
        exitTransition = MaterialFadeThrough()
        enterTransition = MaterialFadeThrough()
        sharedElementEnterTransition = MaterialContainerTransform()

    }

    override fun surtic() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new provider is built for each view. Interactions are enabled before its
        // `onCreateView` receives the saved state.
        radarViewProvider = RainViewerViewProvider(requireContext(), binding.frameLayoutContainer)
        radarViewProvider?.enableInteractions(true)
        radarViewProvider!!.onCreateView(savedInstanceState)
        return binding.root
     }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // The block re-runs `updateRadarView` every time the view returns to RESUMED, such as
            // after coming back from another screen. It is cancelled when the view drops below
            // that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                radarViewProvider?.updateRadarView()
            }
        }


        // The non-null assertion throws if the fragment was created without a LocListBean
        // argument.
        val readParcelable =
            FragmentUtils.readParcelable<LocListBean>(this)!!;
        val mapGridPoint = readParcelable.geoPosition;
        val timezone = readParcelable.timeZone;
        // Without a geoPosition the provider never gets `onViewCreated`, a radar refresh or the
        // time zone here.
        if (mapGridPoint != null) {
            val coordinate = Coordinate(mapGridPoint.latitude, mapGridPoint.longitude);
            radarViewProvider?.onViewCreated(coordinate);
            radarViewProvider?.updateRadarView()
            radarViewProvider?.updateTimeZone(timezone)
        }
    }

    override fun onResume() {
        super.onResume()
        radarViewProvider?.onResume();
    }

    override fun onLowMemory() {
        super.onLowMemory()
        radarViewProvider?.onLowMemory();
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Provider state is written into the same bundle before super saves the fragment's own
        // state.
        radarViewProvider?.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        // Teardown callbacks forward to the provider before calling super, while setup callbacks
        // call super first, so the provider's lifecycle nests inside the fragment's.
        radarViewProvider?.onPause();
        super.onPause()
    }

    override fun onDestroyView() {
        radarViewProvider?.onDestroyView();
        // Cleared so late callbacks skip the old provider and the next onCreateView builds a fresh
        // one.
        radarViewProvider = null;
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart();
        radarViewProvider?.onStart();
    }

    override fun onStop() {
        radarViewProvider?.onStop();
        super.onStop()
    }

}
