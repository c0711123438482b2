/*
 * Shows an animated weather radar on a Google map by keeping one tile overlay per radar frame and
 * switching which one is opaque. onMapReady stores the map, places the camera and marker, then
 * requests the frame list over HTTP. FrameCallback parses the JSON on a background thread and
 * posts the swap of the shared frame list and overlay map to the main thread, where every reader
 * runs. The play button and the slider both go through showFrame, which makes the chosen frame
 * visible and preloads its neighbour. mProcessingFrames stops those readers while the list is
 * being refilled.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.material.slider.Slider
import com.google.gson.stream.JsonReader
import com.calnomex.dimension.willow.rise.suns.locations.locutil.ForHttpClientInstance
import com.calnomex.dimension.willow.rise.suns.locations.locutil.ForOkHttpUtils
import com.calnomex.dimension.willow.rise.suns.locations.locutil.ForRadarFrame
import com.calnomex.dimension.willow.rise.suns.locations.locutil.ForWeatherMapsResponse
import com.calnomex.dimension.willow.rise.suns.locations.radar.CachingUrlTileProvider
import com.calnomex.dimension.willow.rise.suns.locations.radar.Coordinate
import com.calnomex.dimension.willow.rise.suns.locations.radar.MapTileRadarViewProvider
import com.calnomex.dimension.willow.rise.suns.locations.radar.RateLimitedRequest
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyTypeConverters
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import app.ui.binding.RadarContainerBinding
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import app.core.DateFormatUtils

class RainViewerViewProvider(context: Context, rootView: ViewGroup) :
    MapTileRadarViewProvider(context, rootView) {
    /**
     * While true, showFrame, nextUpgradePos and addLayer return at once without touching the frame
     * list or overlays.
     */
    private var mProcessingFrames: Boolean = false
    private val availableRadarFrames: MutableList<ForRadarFrame> = ArrayList()
    /**
     * Overlays keyed by frame timestamp; addLayer creates each one lazily, and only one is kept
     * per timestamp.
     */
    private val radarLayers: MutableMap<Long, TileOverlay> = HashMap()

    private var radarContainerBinding: RadarContainerBinding? = null
    private var googleMap: GoogleMap? = null

    private val mMainHandler = Handler(Looper.getMainLooper())
    private val mFrameCallBack = FrameCallback()

    private var mFrameCall: Call? = null
    private var mTimeZoneBean: TimeZoneBean? = null
    /**
     * Index into availableRadarFrames of the frame currently drawn opaque.
     */
    private var animationPosition = 0

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        // Inflated without a parent and then added to viewContainer by hand.
        radarContainerBinding = RadarContainerBinding.inflate(LayoutInflater.from(context), null, false)
        viewContainer.addView(radarContainerBinding?.root)
        radarContainerBinding?.playButton?.isEnabled = false
        // Checking posts animationRunnable, which then reposts itself every 500 ms; unchecking
        // removes every pending post of it.
        radarContainerBinding?.playButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mMainHandler.post(animationRunnable)
            } else {
                mMainHandler.removeCallbacks(animationRunnable)
            }
        }
        // changed is true only for user drags, so the setValue calls in updateToolbar and
        // onCreateView do not feed back into showFrame; a drag also cancels the pending animation
        // step.
        radarContainerBinding?.animationSeekBar?.addOnChangeListener { it, value, changed ->
            if (changed) {
                mMainHandler.removeCallbacks(animationRunnable)
                showFrame(value.toInt())
            }
        }
        // Slider and play button stay disabled until the first frame list has been applied.
        radarContainerBinding?.animationSeekBar?.isEnabled = false
        radarContainerBinding?.animationSeekBar?.setValue(0f)
        radarContainerBinding?.radarContainer?.apply {
            // The map view is added only once, even when the view is created again.
            if (childCount == 0) {
                addView(mapView)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks reach the binding through safe calls, so UI updates after this point do
        // nothing.
        radarContainerBinding = null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Camera and marker are set only when a stored camera position exists.
        mapCameraPosition?.let { cameraPosition ->
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            // update marker on map
            if (interactionsEnabled()) {
                // An existing marker is moved rather than a second one being added.
                if (locationMarker == null) {
                    locationMarker =
                        googleMap.addMarker(MarkerOptions().position(cameraPosition.target))
                } else {
                    locationMarker!!.position = cameraPosition.target
                }
            }
        }

        googleMap.uiSettings.apply {
            isScrollGesturesEnabled = interactionsEnabled()
        }
        // Every map-ready triggers a new fetch; getRadarFrames cancels any earlier call first.
        getRadarFrames()
    }

    override fun onPause() {
        super.onPause()
        // Unchecking fires the play button listener, which stops the animation.
        radarContainerBinding?.playButton?.isChecked = false
    }

    override fun onViewCreated(coordinates: Coordinate) {
        super.onViewCreated(coordinates)
    }

    override fun updateRadarView() {
        radarContainerBinding?.radarToolbar?.run {
            visibility = if (interactionsEnabled()) View.VISIBLE else View.GONE
        }

        // Leads to onMapReady on this provider, which in turn fetches frames.
        mapView.getMapAsync(this)
    }

    private fun getRadarFrames() {
        val client: OkHttpClient = ForHttpClientInstance.getInstance().getHttpClient()
        val request: Request =
            Request.Builder().get().url(System.getProperty("radar.api.base.url", "https://api.rainviewer.com/") + "public/weather-maps.json").build()
        // A cancelled call is dropped by the isCanceled checks in FrameCallback, so only the
        // newest response is applied.
        mFrameCall?.cancel()
        mFrameCall = client.newCall(request)
        mFrameCall?.enqueue(mFrameCallBack)
    }

    override fun surtic() {
    }

    private fun nextUpgradePos(newPosition: Int, isFutureLayer: Boolean = false) {
        // Needs at least 11 frames: with 10, nothing is shown or preloaded.
        if (mProcessingFrames ||
            availableRadarFrames.isEmpty() ||
            animationPosition >= availableRadarFrames.size ||
            10 >= availableRadarFrames.size
        ) {
            return
        }
        var position = newPosition
        // Wraps the position into range, e.g. size 13: 14 becomes 1 and -1 becomes 12.
        while (position >= availableRadarFrames.size) {
            position -= availableRadarFrames.size
        }

        while (position < 0) {
            position += availableRadarFrames.size
        }

        if (position >= availableRadarFrames.size) {
            return
        }
        val oldRadar = availableRadarFrames[animationPosition]?.timeStamp ?: return
        val newRadar = availableRadarFrames[position]?.timeStamp ?: return
        val futureRadar = availableRadarFrames[position]
        // Ensures the target overlay exists; a new one starts fully transparent.
        addLayer(futureRadar)
        // A preload only creates the overlay and leaves the visible frame and toolbar unchanged.
        if (isFutureLayer) return

        animationPosition = position

        // Frames are swapped by transparency: the old one goes to 1 (hidden) and the new one to 0
        // (opaque).
        if (radarLayers.containsKey(oldRadar)) {
            radarLayers[oldRadar]?.transparency = 1f
        }
        radarLayers[newRadar]?.transparency = 0f
        updateToolbar(position, futureRadar)
    }

    private fun showFrame(newPosition: Int) {
        if (mProcessingFrames) {
            return
        }

        // Direction of travel for the preload: at 5, asking for 6 preloads 7; asking for 3
        // preloads 2; an equal index counts as backwards.
        val step = if (newPosition - animationPosition > 0) 1 else -1

        nextUpgradePos(newPosition)

        nextUpgradePos(newPosition + step, true)

    }

    private fun updateToolbar(newPosition: Int, futureRadar: ForRadarFrame = availableRadarFrames[newPosition]) {
        radarContainerBinding?.animationSeekBar?.setValue(newPosition.toFloat())
        radarContainerBinding?.timestampText?.text =
            DateFormatUtils.formatTimeAdaptive(futureRadar.timeStamp * 1000, mTimeZoneBean?.timeZone)
        radarContainerBinding?.tvA?.text =
            DateFormatUtils.formatAmPm(futureRadar.timeStamp * 1000, mTimeZoneBean?.timeZone)
        // The secondary timestamp is visible only when use12HourClock() returns true.
        radarContainerBinding?.tvA?.visibility =
            if (DateFormatUtils.use12HourClock()) View.VISIBLE else View.GONE
    }

    override fun updateTimeZone(timeZoneBean: TimeZoneBean?) {
        mTimeZoneBean = timeZoneBean
    }

    /**
     * Inner class so the response handler can reach the provider's frame list, overlays and
     * handler; getRetryTime supplies the RateLimitedRequest value.
     */
    private inner class FrameCallback : Callback, RateLimitedRequest {
        override fun onFailure(call: Call, e: IOException) {
        }

        /**
         * Serialises responses; the shared frame and layer collections are only replaced on the
         * main thread.
         */
        @Synchronized
        override fun onResponse(call: Call, response: Response) {
            var responseStream: InputStream? = null
            try {
                val responseBody = ForOkHttpUtils.getStream(response)
                responseStream = responseBody

                // Cancellation is checked both before and after parsing so that a superseded
                // response is dropped early.
                if (call.isCanceled()) {
                    return
                }
                val reader = JsonReader(InputStreamReader(responseStream))
                val radarFrames: ForWeatherMapsResponse? =
                    DailyTypeConverters.gson.fromJson(reader, ForWeatherMapsResponse::class.java)
                if (call.isCanceled()) {
                    return
                }
                val newFrames: MutableList<ForRadarFrame> = ArrayList()
                // Past entries are added first and nowcast entries after them, so past frames fill
                // the low indices; null entries are skipped and the response-level host is copied
                // into each frame.
                radarFrames?.radar?.let { radarDetails ->
                    radarDetails.past?.takeIf {
                        it.isNotEmpty()
                    }?.also { frames ->
                        newFrames.addAll(frames.mapNotNull {
                            it?.let {
                                ForRadarFrame(timeStamp = it.time, host = radarFrames.host, path = it.path)
                            }
                        })
                    }
                    radarDetails.nowcast?.takeIf {
                        it.isNotEmpty()
                    }?.also { frames ->
                        newFrames.addAll(frames.mapNotNull {
                            it?.let { ForRadarFrame(timeStamp = it.time, host = radarFrames.host, path = it.path) }
                        })
                    }
                }


                // The shared frame and layer collections are replaced on the main thread, where
                // they are read.
                mMainHandler.post {
                    if (call.isCanceled()) {
                        return@post
                    }
                    // While true, showFrame and addLayer return early, so the list is not read
                    // while it is refilled here.
                    mProcessingFrames = true
                    // Overlays are copied and the map is cleared at once, while the removal of
                    // each overlay from the map is posted as a separate task.
                    val oldTileOverlay: MutableList<TileOverlay> = radarLayers.values.toMutableList()
                    radarLayers.clear()
                    oldTileOverlay.forEach {
                        mMainHandler.post {
                            it.remove()
                        }
                    }
                    availableRadarFrames.clear()
                    availableRadarFrames.addAll(newFrames)
                    // Reset so nextUpgradePos does not index past the end of the new, possibly
                    // shorter list.
                    animationPosition = 0
                    mProcessingFrames = false
                    if (isViewAlive) {
                        // Starts on the last past frame: with 13 past and 3 nowcast frames it
                        // shows index 12 and preloads 13. With no past frames, -1 wraps to the
                        // last frame.
                        showFrame((radarFrames?.radar?.past?.size ?: 0) - 1)
                    }
                    radarContainerBinding?.playButton?.isEnabled = true
                    radarContainerBinding?.animationSeekBar?.isEnabled = true
                    radarContainerBinding?.loadingView?.visibility = View.GONE
                }
                // Closes the stream on the success path; the finally block closes the response in
                // every case.
                responseStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                response.close()
                // Runs on the callback thread once parsing is done; the posted block sets and
                // clears the flag on its own.
                mProcessingFrames = false
            }
        }

        override fun getRetryTime(): Long {
            // Retry time of 5000 ms handed to RateLimitedRequest.
            return 5000
        }
    }

    private val animationRunnable: Runnable = object : Runnable {
        override fun run() {
            // Stops its own loop once the view is gone, so no further frames are drawn.
            if (!isViewAlive) {
                mMainHandler.removeCallbacks(this)
                return
            }

            // Advances one frame; nextUpgradePos wraps from the last frame back to 0.
            showFrame((animationPosition + 1))
            mMainHandler.postDelayed(this, 500L)
        }
    }

    private fun addLayer(frame: ForRadarFrame) {
        if (mProcessingFrames) {
            return
        }
        // Creates at most one overlay per timestamp, fully transparent, and only once the map is
        // ready.
        if (!radarLayers.containsKey(frame.timeStamp)) {
            googleMap?.let { map ->
                map.addTileOverlay(TileOverlayOptions().tileProvider(RainViewTileProvider(context, frame)).transparency(1f))
                    ?.let { radarLayers[frame.timeStamp] = it }
            }
        }
        // Refreshes the slider range on each call to 0 through size minus 1, e.g. 16 frames gives
        // 0 to 15.
        radarContainerBinding?.animationSeekBar?.apply {
            stepSize = 1f
            valueFrom = 0f
            valueTo = availableRadarFrames.size.toFloat() - 1.0f
        }
    }

    class RainViewTileProvider(context: Context, private val mapFrame: ForRadarFrame?) :
        CachingUrlTileProvider(context, 256, 256) {

        /**
         * Builds each tile URL from the frame's host and path followed by zoom, x and y; it
         * returns null when there is no frame.
         */
        override fun getTileUrl(x: Int, y: Int, zoom: Int): String? {
            return mapFrame?.let {
                String.format(
                    locale = Locale.ROOT,
                    format = "%s%s/256/%d/%d/%d/1/1_1.png",
                    it.host,
                    it.path,
                    zoom,
                    x,
                    y
                )
            }
        }

    }

}
