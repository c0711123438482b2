package com.calnomex.dimension.willow.rise.suns.locations.radar

import android.os.Bundle
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean

/**
 * A radar view that a fragment hosts and drives through its own lifecycle (ForRadarFeatureFragment,
 * ForFeatureTileFragment).
 */
interface RadarViewProvider {
    /**
     * Hosts call these in fragment order: onCreateView, onViewCreated, onStart, onResume, then
     * back down to onDestroyView.
     */
    fun onCreateView(savedInstanceState: Bundle?)
    fun onViewCreated(coordinates: Coordinate)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroyView()
    fun onLowMemory()
    fun onSaveInstanceState(outState: Bundle)
    fun onConfigurationChanged()
    /**
     * Set before updateRadarView for the map to use it.
     */
    fun enableInteractions(enabled: Boolean)
    /** Shows the radar for the current position (after onViewCreated). */
    fun updateRadarView()
    /** The location's time zone, for the frame times. */
    fun updateTimeZone(timeZoneBean: TimeZoneBean?)
}
