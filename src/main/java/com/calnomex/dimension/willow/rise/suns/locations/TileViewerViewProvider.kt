/*
 * Shows an animated forecast layer (radar, temperature, wind, clouds, dewpoint or UV) over a
 * Google Map inside the provider's view. When the map is ready, getRadarFrames asks for the frame
 * list of the product chosen in preferences. FrameCallback parses the reply on the OkHttp thread,
 * then posts to the main thread a rebuild of availableRadarFrames and coustomts, followed by a
 * first showFrame. Each frame gets its own TileOverlay in radarLayers, created on demand by
 * addLayer, and a frame is shown by making its overlay opaque and the previous one fully
 * transparent. The seek bar, the play toggle and animationRunnable all go through showFrame, and
 * mProcessingFrames makes them do nothing while the list is being rebuilt.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.DateFormatUtils
import app.ui.binding.TileContainerBinding
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.gson.stream.JsonReader
import com.calnomex.dimension.willow.rise.suns.locations.locutil.ForHttpClientInstance
import com.calnomex.dimension.willow.rise.suns.locations.locutil.ForOkHttpUtils
import com.calnomex.dimension.willow.rise.suns.locations.radar.CachingUrlTileProvider
import com.calnomex.dimension.willow.rise.suns.locations.radar.Coordinate
import com.calnomex.dimension.willow.rise.suns.locations.radar.MapTileRadarViewProvider
import com.calnomex.dimension.willow.rise.suns.locations.radar.RateLimitedRequest
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyTypeConverters
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import java.io.IOException
import java.io.InputStreamReader

/**
 * url is the prefix of every tile URL, rainConfigUrlShort plus rainConfigPathShort is the prefix
 * of the frame-list request, and key is appended as apiKey to both.
 */
class TileViewerViewProvider(
    context: Context, rootView: ViewGroup, val url: String?, val rainConfigUrlShort: String?, val rainConfigPathShort: String?, val key: String?
) : MapTileRadarViewProvider(context, rootView) {

    /**
     * Null before onCreateView and after onDestroyView; every use goes through ?., so UI updates
     * that arrive outside that window do nothing.
     */
    private var radarContainerBinding: TileContainerBinding? = null

    /**
     * Set in onMapReady; until then addLayer creates no overlays.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Indexed by the int preference "shared_perference_vip_two_type_local" (default 0); the same
     * index selects the branch in FrameCallback.onResponse, and the chosen name is inserted into
     * both request URLs.
     */
    val productList = arrayOf("radarFcst", "tempFcst", "windSpeedFcst", "cloudsFcst", "dewpointFcst", "uvFcst")

    /**
     * Only the latest frame-list call is kept, so a response to a superseded request is dropped by
     * the isCanceled checks in onResponse.
     */
    private var mFrameCall: Call? = null
    private val mFrameCallBack = FrameCallback()
    /**
     * Frame values (fts) from the response, in response order. A seek-bar position is an index
     * into this list; the value itself is sent as fts in tile URLs and read as seconds by
     * updateToolbar.
     */
    private val availableRadarFrames: MutableList<Int> = ArrayList()
    /**
     * Keyed by frame value, not by list index, so an overlay survives while its frame stays in the
     * list.
     */
    private val radarLayers: MutableMap<Int, TileOverlay> = HashMap()
    /**
     * Index into availableRadarFrames of the frame now shown; reset to 0 whenever the list is
     * rebuilt.
     */
    private var animationPosition: Int = 0
    private var mTimeZoneBean: TimeZoneBean? = null

    private val mMainHandler = Handler(Looper.getMainLooper())

    private var mProcessingFrames = false

    /**
     * Creates at most one overlay per frame, starting at transparency 1 so its tiles load without
     * being seen. The slider range is then reset on every call, because the frame count can change
     * after a rebuild; with 12 frames it becomes 0 to 11 in steps of 1.
     */
    private fun addLayer(frame: Int) {
        if (mProcessingFrames) {
            return
        }
        if (!radarLayers.containsKey(frame)) {
            val localGoogleMap = googleMap
            if (localGoogleMap != null) {
                val tileOverlay = localGoogleMap.addTileOverlay(
                    TileOverlayOptions()
                        .tileProvider(TileViewTileProvider(context, frame)).transparency(1f)
                )
                if (tileOverlay != null) {
                    radarLayers[frame] = tileOverlay
                }
            }
        }
        val slider = radarContainerBinding?.animationSeekBar
        if (slider != null) {
            slider.stepSize = 1.0f
        }
        val animationSeekBar2 = radarContainerBinding?.animationSeekBar
        if (animationSeekBar2 != null) {
            animationSeekBar2.valueFrom = 0f
        }
        val animationSeekBar3 = radarContainerBinding?.animationSeekBar
        if (animationSeekBar3 != null) {
            animationSeekBar3.valueTo = (availableRadarFrames.size - 1).toFloat()
        }
    }

    /**
     * One provider per frame, serving 256x256 tiles. The product is read from preferences for each
     * tile, so with preference 0, x=3, y=5 and zoom=4 the URL is url + "radarFcst&xyz=3:5:4&ts=" +
     * coustomts + "&fts=" + frame + "&apiKey=" + key. A null frame yields a null URL, so no tile
     * is fetched.
     */
    inner class TileViewTileProvider(context: Context, private val mapFrame: Int?) : CachingUrlTileProvider(context, 256, 256) {
        override fun getTileUrl(x: Int, y: Int, zoom: Int): String? {
            val prod = productList.get(PreferenceHelper.getInstance().getInt("shared_perference_vip_two_type_local", 0))

            return if (mapFrame != null) {
                url + "$prod&xyz=$x:$y:$zoom&ts=" + coustomts + "&fts=" + mapFrame + "&apiKey=" + key
            } else {
                null
            }
        }
    }

    /**
     * Cancels any call still in flight before enqueueing the new one. The reply is handled
     * asynchronously in mFrameCallBack, off the main thread.
     */
    private fun getRadarFrames() {
        val okHttpClient = ForHttpClientInstance.getInstance().httpClient
        val request = Request.Builder().get().url(rainConfigUrlShort + rainConfigPathShort + (productList.get(PreferenceHelper.getInstance().getInt("shared_perference_vip_two_type_local", 0))) + "&apiKey=" + key).build()
        if (mFrameCall != null) {
            mFrameCall!!.cancel()
        }
        mFrameCall = okHttpClient.newCall(request)
        mFrameCall!!.enqueue(mFrameCallBack)
    }

    /**
     * getRetryTime reports 5000 ms for RateLimitedRequest. onFailure does nothing, so the loading
     * view stays up and the controls stay disabled.
     */
    private inner class FrameCallback : Callback, RateLimitedRequest {
        override fun getRetryTime(): Long {
            return 5000

        }

        override fun onFailure(call: Call, e: IOException) {

        }

        @Synchronized
        override fun onResponse(call: Call, response: Response) {
            try {

                val inputStream = ForOkHttpUtils.getStream(response)

                // Cancellation is checked after reading and again after parsing, because a newer
                // request can cancel this one at any point.
                if (call.isCanceled()) {
                    return
                }

                val jsonReader = JsonReader(InputStreamReader(inputStream))
                val localBean = DailyTypeConverters.gson.fromJson<MRadarTileModel>(jsonReader, MRadarTileModel::class.java)

                if (call.isCanceled()) {
                    return
                }

                // Blocks addLayer, nextUpgradePos and showFrame while the frame list is being
                // rebuilt. The rebuild is posted to the main thread, which also reads the list, so
                // no reader sees a list that is half cleared. The finally block resets it on every exit path.
                mMainHandler.post {
                try {
                mProcessingFrames = true

                // The values view is copied first because clear() empties it. Each removal is
                // posted, so it runs after this block finishes.
                val oldRadarFrameLayers = radarLayers.values
                val copyLayers = oldRadarFrameLayers.toList()
                radarLayers.clear()
                for (layer in copyLayers) {
                    mMainHandler.post { layer.remove() }
                }
                if (call.isCanceled()) {
                    mProcessingFrames = false
                    return@post
                }

                availableRadarFrames.clear()
                animationPosition = 0
                // The branch picks the series for the selected product, and its first series' ts
                // becomes coustomts, which is sent with every frame's tiles. If any part of the
                // chain is missing, !! throws, the catch prints the error, and the list stays
                // cleared.
                when (PreferenceHelper.getInstance().getInt("shared_perference_vip_two_type_local", 0)) {
                    0 -> {
                        availableRadarFrames.addAll(localBean.seriesInfo!!.radarFcst!!.series!!.get(0)!!.fts!!.toList())
                        coustomts = localBean.seriesInfo!!.radarFcst!!.series!!.get(0)!!.ts
                        // Posted again rather than called directly so it runs after this block's
                        // finally has cleared mProcessingFrames; a direct call would return at
                        // once. The index passed is the series count minus one.
                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(localBean.seriesInfo!!.radarFcst!!.series!!.size - 1)
                            }
                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekBar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE
                        }
                    }
                    1 -> {
                        availableRadarFrames.addAll(localBean.seriesInfo!!.tempFcst!!.series!!.get(0)!!.fts!!.toList())
                        coustomts = localBean.seriesInfo!!.tempFcst!!.series!!.get(0)!!.ts
                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(localBean.seriesInfo!!.tempFcst!!.series!!.size - 1)
                            }
                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekBar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE
                        }
                    }
                    2 -> {
                        availableRadarFrames.addAll(localBean.seriesInfo!!.windSpeedFcst!!.series!!.get(0)!!.fts!!.toList())
                        coustomts = localBean.seriesInfo!!.windSpeedFcst!!.series!!.get(0)!!.ts
                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(localBean.seriesInfo!!.windSpeedFcst!!.series!!.size - 1)
                            }
                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekBar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE
                        }
                    }
                    3 -> {
                        availableRadarFrames.addAll(localBean.seriesInfo!!.cloudsFcst!!.series!!.get(0)!!.fts!!.toList())
                        coustomts = localBean.seriesInfo!!.cloudsFcst!!.series!!.get(0)!!.ts
                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(localBean.seriesInfo!!.cloudsFcst!!.series!!.size - 1)
                            }
                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekBar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE
                        }
                    }
                    4 -> {
                        availableRadarFrames.addAll(localBean.seriesInfo!!.dewpointFcst!!.series!!.get(0)!!.fts!!.toList())
                        coustomts = localBean.seriesInfo!!.dewpointFcst!!.series!!.get(0)!!.ts
                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(localBean.seriesInfo!!.dewpointFcst!!.series!!.size - 1)
                            }
                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekBar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE
                        }
                    }
                    5 -> {
                        availableRadarFrames.addAll(localBean.seriesInfo!!.uvFcst!!.series!!.get(0)!!.fts!!.toList())
                        coustomts = localBean.seriesInfo!!.uvFcst!!.series!!.get(0)!!.ts
                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(localBean.seriesInfo!!.uvFcst!!.series!!.size - 1)
                            }
                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekBar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE
                        }
                    }

                    else -> {
                        availableRadarFrames.addAll(localBean.seriesInfo!!.radarFcst!!.series!!.get(0)!!.fts!!.toList())

                        coustomts = localBean.seriesInfo!!.radarFcst!!.series!!.get(0)!!.ts

                        mMainHandler.post {
                            if (isViewAlive) {
                                showFrame(localBean.seriesInfo!!.radarFcst!!.series!!.size - 1)
                            }
                            radarContainerBinding?.playButton?.isEnabled = true
                            radarContainerBinding?.animationSeekBar?.isEnabled = true
                            radarContainerBinding?.loadingView?.visibility = View.GONE
                        }
                    }
                }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    mProcessingFrames = false
                }
                }
                // The posted block sets and clears the flag itself, so clearing it here on the
                // callback thread does not wait for the rebuild.
                mProcessingFrames = false
                inputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()

            } finally {
                response.close()
                mProcessingFrames = false
            }
        }
    }

    /**
     * Wraps position into range by adding or subtracting the list size; with 12 frames, 13 becomes
     * 1 and -1 becomes 11. It does nothing while frames are processing, when the list is empty,
     * when animationPosition is out of range, or when there are 10 or fewer frames. With
     * preloadOnly, it only creates the overlay.
     */
    private fun nextUpgradePos(position: Int, preloadOnly: Boolean = false) {
        var position = position
        if (mProcessingFrames) {
            return
        }
        if (availableRadarFrames.isEmpty()) {
            return
        }
        if (animationPosition >= availableRadarFrames.size) {
            return
        }
        if (availableRadarFrames.size <= 10) {
            return
        }

        while (position >= availableRadarFrames.size) {
            position -= availableRadarFrames.size
        }
        while (position < 0) {
            position += availableRadarFrames.size
        }
        if (position >= availableRadarFrames.size) {
            return
        }

        // The old frame is read before animationPosition moves, so its overlay can be hidden.
        val oldFrame = availableRadarFrames[animationPosition]

        val newFrame = availableRadarFrames[position]
        addLayer(newFrame)
        if (!preloadOnly) {
            animationPosition = position
            val oldOverlay: TileOverlay?
            if (radarLayers.containsKey(oldFrame)) {
                oldOverlay = radarLayers[oldFrame]
                if (oldOverlay != null) {
                    oldOverlay.transparency = 1f
                }
            }

            // The new overlay exists only if addLayer found a map; otherwise only the toolbar
            // changes.
            val newOverlay = radarLayers[newFrame]
            if (newOverlay != null) {
                newOverlay.transparency = 0f
            }

            updateToolbar(position, newFrame)
        }
    }

    /**
     * direction is the target index. The neighbour to preload lies forward if the target is above
     * the current index, otherwise backward: from 3, target 4 preloads 5, while target 3 or 2
     * preloads one below the target.
     */
    private fun showFrame(direction: Int) {
        if (mProcessingFrames) {
            return
        }
        var nextDirection = 1
        if (direction - animationPosition <= 0) {
            nextDirection = -1
        }

        nextUpgradePos(direction)
        // Preload the neighbouring frame in the direction of travel
        nextUpgradePos(direction + nextDirection, true)
    }

    /**
     * mViewTimestamp is in seconds. Multiplying by a Long makes the product a Long, so 1700000000
     * becomes milliseconds without Int overflow. Times are formatted in mTimeZoneBean's zone, or
     * with a null zone if updateTimeZone has not been called.
     */
    private fun updateToolbar(direction: Int, mViewTimestamp: Int = availableRadarFrames[direction]) {
        val slider = radarContainerBinding?.animationSeekBar
        if (slider != null) {
            slider.value = direction.toFloat()
        }
        val hourAndMinuteFm = radarContainerBinding?.timestampText
        if (hourAndMinuteFm != null) {
            hourAndMinuteFm.text = DateFormatUtils.formatTimeAdaptive(mViewTimestamp * 1000.toLong(), mTimeZoneBean?.timeZone)
        }
        val hourFm: TextView? = radarContainerBinding?.infoTextA
        if (hourFm != null) {
            hourFm.text = DateFormatUtils.formatAmPm(mViewTimestamp * 1000.toLong(), mTimeZoneBean?.timeZone)
        }
        val hourFmLayout: View? = radarContainerBinding?.infoTextA
        if (hourFmLayout != null) {
            // The infoTextA view is shown only when the 12-hour clock is in use.
            hourFmLayout.visibility = if (DateFormatUtils.use12HourClock()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Play and slider stay disabled until the first frame list arrives. Checking play starts
     * animationRunnable, unchecking it removes the runnable, and dragging the slider stops the
     * animation before jumping to the chosen frame.
     */
    override fun onCreateView(b: Bundle?) {
        super.onCreateView(b)
        radarContainerBinding = TileContainerBinding.inflate(LayoutInflater.from(context), null, false)
        viewContainer.addView(radarContainerBinding?.rootView)
        radarContainerBinding?.playButton?.isEnabled = false
        radarContainerBinding?.playButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mMainHandler.post(animationRunnable)
            } else {
                mMainHandler.removeCallbacks(animationRunnable)
            }
        }

        radarContainerBinding?.animationSeekBar?.addOnChangeListener { slider, value, fromUser ->
            if (fromUser) {
                mMainHandler.removeCallbacks(animationRunnable)
                showFrame(value.toInt())
            }
        }
        radarContainerBinding?.animationSeekBar?.isEnabled = false
        radarContainerBinding?.animationSeekBar?.value = 0f

        // The map view is added only when the container is empty, so a second onCreateView does
        // not add it twice.
        if (radarContainerBinding?.radarContainer?.childCount == 0) {
            radarContainerBinding?.radarContainer?.addView(mapView)
        }
    }

    /**
     * Advances one frame every 500 ms; running past the end wraps to the start through
     * nextUpgradePos. Once the view is no longer alive, it stops rescheduling itself.
     */
    private val animationRunnable = object : Runnable {
        override fun run() {
            if (isViewAlive) {
                showFrame(animationPosition + 1)
                mMainHandler.postDelayed(this, 500)
            } else {
                mMainHandler.removeCallbacks(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        radarContainerBinding = null
    }

    /**
     * Moves the camera and places or moves the marker only when a camera position is set, then
     * requests frames. Every getMapAsync from updateRadarView therefore starts a fresh frame-list
     * request.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapCameraPosition?.let { position ->

            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position))
            if (interactionsEnabled()) {
                if (locationMarker == null) {
                    locationMarker = googleMap.addMarker(MarkerOptions().position(position.target))
                } else {
                    locationMarker!!.position = position.target
                }
            }

        }

        googleMap.uiSettings.apply {
            isScrollGesturesEnabled = interactionsEnabled()
            isZoomControlsEnabled = true
        }

        getRadarFrames()

    }

    override fun surtic() {

    }

    /**
     * Unchecking play fires the listener from onCreateView, which removes animationRunnable.
     */
    override fun onPause() {
        super.onPause()
        radarContainerBinding?.playButton?.isChecked = false
    }

    override fun onViewCreated(coordinates: Coordinate) {
        super.onViewCreated(coordinates)
    }

    /**
     * The toolbar is shown only when interactions are enabled; getMapAsync leads back to
     * onMapReady.
     */
    override fun updateRadarView() {
        radarContainerBinding?.radarToolbar?.visibility = if (interactionsEnabled()) View.VISIBLE else View.GONE
        mapView.getMapAsync(this)
    }

    /**
     * The new zone is used by the next updateToolbar; labels already shown keep the old zone.
     */
    override fun updateTimeZone(mTimeZoneBean: TimeZoneBean?) {
        this.mTimeZoneBean = mTimeZoneBean
    }

    /**
     * ts from the last response, sent with every tile URL; 0 until a frame list has been parsed.
     */
    private var coustomts: Int = 0

}
