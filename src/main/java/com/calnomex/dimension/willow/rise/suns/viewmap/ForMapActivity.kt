/*
 * Lets the user choose a point by moving a map, then hands that point back to the caller. latitude
 * and longitude always hold the current centre. onCreate sets them from the passed city or the
 * stored position, onMapReady moves the camera there, and every camera stop overwrites them with
 * the new centre. placeName holds the name for that centre: lookUpName fills it from the Geocoder
 * off the main thread, a search result sets it directly, and returnPlace reads all three values
 * when the user confirms. Every activity lifecycle step is forwarded to the MapView through
 * safely, so an Exception from the map is printed rather than thrown.
 */
package com.calnomex.dimension.willow.rise.suns.viewmap

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import app.ui.binding.ZyMapActivityBinding
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

/**
 * Pick a place on the map: the pin marks the map's centre, its name is looked up when the map
 * stops moving, and "add this place" returns mapshownamestr, maplatfloat and maplonfloat (and the
 * city it replaces as passcitybean, when one was given) to the caller's request code. Starts on the
 * given city, else on the last device position (ForMapLatitude/ForMapLongitude).
 */
@AndroidEntryPoint
class ForMapActivity : Hilt_ForMapActivity() {

    companion object LAUNCHER {
        const val KEY_SHOW_NAME = "mapshownamestr"
        const val KEY_LAT = "maplatfloat"
        const val KEY_LON = "maplonfloat"
        const val KEY_CITY_BEAN = "passcitybean"
        const val KEY_SOURCE = "mapsource"
        private const val REQUEST_SEARCH = 31
        private const val SEARCH_ACTIVITY = "com.calnomex.dimension.willow.rise.suns.viewmap.ForMapSearchActivity"
        private const val ZOOM = 10f

        /**
         * Starts this screen for a result under requestCode. bean may be null; the map then opens
         * on the stored position and no passcitybean comes back. source travels as the mapsource
         * extra, which this class does not read.
         */
        fun start(activity: Activity, requestCode: Int, bean: Parcelable?, source: String) {
            try {
                activity.startActivityForResult(
                    Intent(activity, ForMapActivity::class.java)
                        .putExtra(KEY_CITY_BEAN, bean)
                        .putExtra(KEY_SOURCE, source),
                    requestCode
                )
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }

        /**
         * Same as start, with the same arguments.
         */
        fun launch(activity: Activity, requestCode: Int, bean: Parcelable?, source: String) {
            start(activity, requestCode, bean, source)
        }
    }

    /**
     * Inflated without a parent; onCreate makes it the content view before any view in it is
     * touched.
     */
    private val binding by lazy { ZyMapActivityBinding.inflate(layoutInflater, null, false) }
    /**
     * Built in code rather than from the layout, then put into binding.container by onCreate.
     */
    private val mapView by lazy { MapView(this) }
    /**
     * Null until getMapAsync answers, and it stays null when the map could not be created;
     * onActivityResult then updates only the name and the coordinates.
     */
    private var googleMap: GoogleMap? = null
    private var cityBean: Parcelable? = null
    /**
     * The current centre; 0.0 until onCreate sets it.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Null means no name is known yet for the current centre, and the formatted coordinates are
     * shown instead.
     */
    private var placeName: String? = null
    /**
     * The running Geocoder lookup. It is disposed before a new one starts, so an older answer
     * cannot overwrite the name of a newer centre.
     */
    private var nameLookup: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        cityBean = intent.getParcelableExtra(KEY_CITY_BEAN)
        // Only a LocListBean with a geo position supplies the start point. Any other Parcelable is
        // still kept in cityBean and handed back by returnPlace.
        val geo = (cityBean as? LocListBean)?.geoPosition
        if (geo != null) {
            latitude = geo.latitude
            longitude = geo.longitude
        } else {
            val prefs = PreferenceHelper.getInstance()
            // With nothing stored, both values default to 0f, so the map opens on 0, 0.
            latitude = prefs.getFloat("ForMapLatitude", 0f).toDouble()
            longitude = prefs.getFloat("ForMapLongitude", 0f).toDouble()
        }

        // Index 0 makes the map the first child of the container, so the children after it draw on
        // top of it.
        binding.container.addView(
            mapView, 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        try {
            // Reads back the bundle that onSaveInstanceState stores under the same key; it is null
            // on a first start.
            mapView.onCreate(savedInstanceState?.getBundle("mapView"))
            mapView.getMapAsync { map -> onMapReady(map) }
        } catch (e: Exception) {
            // Without Google Play services there is no map; the pick still works on the start
            // position.
            e.printStackTrace()
        }

        binding.ivClose.setOnClickListener { finish() }
        binding.btnAddThisPlace.setOnClickListener { returnPlace() }
        binding.flToSearchFragment.setOnClickListener {
            // Same start as ForMapSearchActivity.start(this, REQUEST_SEARCH).
            try {
                startActivityForResult(Intent().setClassName(this, SEARCH_ACTIVITY), REQUEST_SEARCH)
            } catch (e: Exception) {
            }
        }
        // Shows the start point's coordinates at once and starts naming that point before the map
        // is ready.
        lookUpName()
    }

    private fun onMapReady(map: GoogleMap) {
        googleMap = map
        // The map starts at zoom 10 on the centre chosen in onCreate.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), ZOOM))
        map.setOnCameraIdleListener {
            val target = map.cameraPosition.target
            // A new centre drops the old name, so the coordinates show until the lookup answers. A
            // stop on exactly the same point keeps the current name.
            if (target.latitude != latitude || target.longitude != longitude) placeName = null
            latitude = target.latitude
            longitude = target.longitude
            lookUpName()
        }
    }

    /** Names the centre through the Geocoder; without an answer the coordinates stand as its name. */
    private fun lookUpName() {
        // Copied into locals so that the background lookup and its fallback describe the centre as
        // it was at this call, even if the camera moves on.
        val lat = latitude
        val lon = longitude
        // Locale.ROOT keeps a dot as the decimal separator: 40.71 and -74.0 give "40.7100,
        // -74.0000".
        val fallback = String.format(Locale.ROOT, "%.4f, %.4f", lat, lon)
        showName(placeName ?: fallback)
        // Drops the answer of a lookup still running for an earlier centre.
        nameLookup?.dispose()
        nameLookup = Single.fromCallable {
            try {
                @Suppress("DEPRECATION")
                val address = Geocoder(this, Locale.getDefault()).getFromLocation(lat, lon, 1)?.firstOrNull()
                // Takes the first address's locality, then its sub-admin area, then its admin
                // area. With no address, or none of these fields set, it returns the coordinate
                // text.
                address?.locality ?: address?.subAdminArea ?: address?.adminArea ?: fallback
            } catch (e: Exception) {
                fallback
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ name ->
                placeName = name
                // observeOn puts this callback on the main thread, where the labels may be set.
                showName(name)
            }, { it.printStackTrace() })
    }

    /**
     * All three labels always show the same text.
     */
    private fun showName(name: String) {
        binding.tvMapLocationName.text = name
        binding.tvMapLocationShowName.text = name
        binding.tvShowName.text = name
    }

    private fun returnPlace() {
        // Uses the same fallback as lookUpName when no name has arrived yet, so the returned name
        // is never null.
        val name = placeName ?: String.format(Locale.ROOT, "%.4f, %.4f", latitude, longitude)
        val data = Intent()
            .putExtra(KEY_SHOW_NAME, name)
            .putExtra(KEY_LAT, latitude)
            .putExtra(KEY_LON, longitude)
        // passcitybean comes back only when a bean was given.
        cityBean?.let { data.putExtra(KEY_CITY_BEAN, it) }
        setResult(RESULT_OK, data)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A place found by the search moves the pin there under the found name.
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            // Stops a lookup for the previous centre whose answer would otherwise replace the
            // found name.
            nameLookup?.dispose()
            // Missing extras keep the current coordinates.
            latitude = data.getDoubleExtra(KEY_LAT, latitude)
            longitude = data.getDoubleExtra(KEY_LON, longitude)
            placeName = data.getStringExtra(KEY_SHOW_NAME)
            // A result without a name leaves placeName null, so returnPlace falls back to the
            // coordinates while the labels keep their old text.
            placeName?.let { showName(it) }
            // newLatLng keeps the current zoom. When the camera stops, the idle listener runs
            // lookUpName, and with a map its answer then takes the place of the found name.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
        }
    }

    /**
     * The map follows the activity's start and resume after super, and its pause and stop before
     * super.
     */
    override fun onStart() {
        super.onStart()
        safely { mapView.onStart() }
    }

    override fun onResume() {
        super.onResume()
        safely { mapView.onResume() }
    }

    override fun onPause() {
        safely { mapView.onPause() }
        super.onPause()
    }

    override fun onStop() {
        safely { mapView.onStop() }
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val mapState = Bundle()
        // The map writes its state into its own bundle, which is saved under the key onCreate
        // reads back.
        safely { mapView.onSaveInstanceState(mapState) }
        outState.putBundle("mapView", mapState)
    }

    override fun onDestroy() {
        // Disposed first, so no lookup answer reaches the views once the activity is being
        // destroyed.
        nameLookup?.dispose()
        safely { mapView.onDestroy() }
        super.onDestroy()
    }

    /**
     * Prints and swallows any Exception thrown by a map call; Errors still propagate.
     */
    private inline fun safely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun surtic() {
    }
}
