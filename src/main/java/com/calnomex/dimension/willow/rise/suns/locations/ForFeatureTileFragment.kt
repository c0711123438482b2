/*
 * Hosts a tile map for the location in the fragment's arguments and forwards the fragment's
 * lifecycle to it. radarViewProvider is built in onCreateView only when
 * PremiumStore.readVipFeature() is true, and it is dropped in onDestroyView, so a null provider
 * marks a locked tab or a destroyed view. onViewCreated then either opens the upgrade dialog or
 * points the provider at the saved position and time zone.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.VipFeatureDialog
import app.config.RemoteConfigLoader
import app.core.FragmentUtils
import app.ui.binding.WeatherRadarBinding
import com.calnomex.dimension.willow.rise.suns.locations.radar.Coordinate
import com.calnomex.dimension.willow.rise.suns.locations.radar.RadarViewProvider
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The VIP radar tab: map tiles of the remote-config tile service (radar, temperature, wind, gust,
 * dew point, UV, by the layer setting) through TileViewerViewProvider, for the LocListBean in the
 * arguments. Locked while the VIP feature is unpaid: no tiles are requested and VipFeatureDialog is
 * offered instead.
 */
@AndroidEntryPoint
class ForFeatureTileFragment : Hilt_ForFeatureTileFragment() {

    /**
     * Set by ForFeatureTileFragment_MembersInjector. onCreateView reads four tile settings from
     * it, so injection must have happened before the view is built.
     */
    @Inject
    lateinit var firebaseConfigRepository: RemoteConfigLoader

    /**
     * Inflated on first access with no parent and kept for the fragment's lifetime, so every
     * onCreateView returns the same root view.
     */
    private val binding: WeatherRadarBinding by lazy { WeatherRadarBinding.inflate(layoutInflater, null, false) }
    /**
     * Every lifecycle forward goes through ?., so a locked tab, where this stays null, forwards
     * nothing.
     */
    var radarViewProvider: RadarViewProvider? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        radarViewProvider?.onConfigurationChanged()
    }

    override fun surtic() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (PremiumStore.readVipFeature()) {
            radarViewProvider = TileViewerViewProvider(
                requireContext(),
                binding.frameLayoutContainer,
                firebaseConfigRepository.rainRadarUrl,
                firebaseConfigRepository.rainRadarUrlShort,
                firebaseConfigRepository.rainRadarPathShort,
                firebaseConfigRepository.rainRadarKey
            )
            // Interactions are turned on before the provider's own onCreateView receives the saved
            // state.
            radarViewProvider?.enableInteractions(true)
            radarViewProvider?.onCreateView(savedInstanceState)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (radarViewProvider == null) {
            // Unpaid: the tab stays empty and the upgrade is offered.
            FragmentUtils.showFragment(VipFeatureDialog::class.java, childFragmentManager)
            return
        }
        // If the LocListBean argument is missing, or the bean has no geoPosition, the provider
        // stays built but never gets a coordinate, a time zone or a redraw.
        val bean = FragmentUtils.readParcelable<LocListBean>(this) ?: return
        val position = bean.geoPosition ?: return
        // Sets the coordinate, then the bean's time zone, and only then asks for a redraw, so the
        // redraw sees both.
        radarViewProvider?.onViewCreated(Coordinate(position.latitude, position.longitude))
        radarViewProvider?.updateTimeZone(bean.timeZone)
        radarViewProvider?.updateRadarView()
    }

    override fun onStart() {
        super.onStart()
        radarViewProvider?.onStart()
    }

    override fun onResume() {
        super.onResume()
        radarViewProvider?.onResume()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        radarViewProvider?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The provider writes its state into outState before super saves the fragment's state; on
        // recreation onCreateView hands the same Bundle back to it.
        radarViewProvider?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        // Teardown callbacks reach the provider before super, the reverse of onStart and onResume,
        // which call super first.
        radarViewProvider?.onPause()
        super.onPause()
    }

    override fun onStop() {
        radarViewProvider?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        radarViewProvider?.onDestroyView()
        // Cleared so that callbacks that can still arrive without a view, such as onLowMemory or
        // onSaveInstanceState, skip the destroyed provider, and the next onCreateView builds a new
        // one.
        radarViewProvider = null
        super.onDestroyView()
    }
}
