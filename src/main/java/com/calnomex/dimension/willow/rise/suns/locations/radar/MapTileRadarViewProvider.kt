package com.calnomex.dimension.willow.rise.suns.locations.radar

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * Radar drawn as tile overlays on a Google MapView. Owns the MapView and forwards the host's
 * lifecycle to it; subclasses add the MapView to their layout in onCreateView, ask for the map in
 * updateRadarView and add their layers in onMapReady, centred on the position of onViewCreated.
 */
abstract class MapTileRadarViewProvider(
    val context: Context,
    rootView: ViewGroup
) : RadarViewProvider, OnMapReadyCallback {

    /** The host's container that the subclass's layout goes into. */
    val viewContainer: ViewGroup = rootView

    /**
     * Created on first use, with the provider's context.
     */
    val mapView: MapView by lazy { MapView(context) }

    /** The camera on the position given to onViewCreated; null before it. */
    var mapCameraPosition: CameraPosition? = null

    /** The marker of the position, added in onMapReady when interactions are on. */
    var locationMarker: Marker? = null

    /** True between onCreateView and onDestroyView. */
    var isViewAlive: Boolean = false
        private set

    private var interactions = false

    override fun onCreateView(savedInstanceState: Bundle?) {
        isViewAlive = true
        try {
            // Restores only the map's own state, which onSaveInstanceState nests under
            // MAP_VIEW_STATE.
            mapView.onCreate(savedInstanceState?.getBundle(MAP_VIEW_STATE))
        } catch (e: Exception) {
            // Without Google Play services the map cannot start; the radar keeps its own views.
            e.printStackTrace()
        }
    }

    override fun onViewCreated(coordinates: Coordinate) {
        // Only stored here; subclasses move the camera in onMapReady, at zoom DEFAULT_ZOOM (6).
        mapCameraPosition = CameraPosition.fromLatLngZoom(
            LatLng(coordinates.latitude, coordinates.longitude), DEFAULT_ZOOM
        )
    }

    override fun onStart() {
        safely { mapView.onStart() }
    }

    override fun onResume() {
        safely { mapView.onResume() }
    }

    override fun onPause() {
        safely { mapView.onPause() }
    }

    override fun onStop() {
        safely { mapView.onStop() }
    }

    override fun onDestroyView() {
        // The flag and marker are cleared before the map is destroyed; the container is then
        // emptied so the next onCreateView starts with no views.
        isViewAlive = false
        locationMarker = null
        safely { mapView.onDestroy() }
        viewContainer.removeAllViews()
    }

    override fun onLowMemory() {
        safely { mapView.onLowMemory() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map writes into its own bundle, so its keys cannot clash with the host's.
        val mapState = Bundle()
        safely { mapView.onSaveInstanceState(mapState) }
        outState.putBundle(MAP_VIEW_STATE, mapState)
    }

    /** The map keeps its camera; the radar is asked for again so its views fit the new size. */
    override fun onConfigurationChanged() {
        // After onDestroyView there is no map to update.
        if (isViewAlive) {
            updateRadarView()
        }
    }

    override fun enableInteractions(enabled: Boolean) {
        // Only recorded; subclasses read it through interactionsEnabled() when they build their
        // layers.
        interactions = enabled
    }

    fun interactionsEnabled(): Boolean = interactions

    abstract override fun updateRadarView()

    override fun updateTimeZone(timeZoneBean: TimeZoneBean?) {
    }

    abstract fun surtic()

    /**
     * Map lifecycle calls can throw without Play services; the error is logged and the host's
     * lifecycle goes on.
     */
    private inline fun safely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val MAP_VIEW_STATE = "MapTileRadarViewProvider.mapView"
        const val DEFAULT_ZOOM = 6f
    }
}
