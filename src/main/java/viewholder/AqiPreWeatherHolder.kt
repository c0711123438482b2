package viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.LifecycleViewHolder
import app.ui.binding.AqiItemBinding
import app.ui.binding.AqiItemHolderBinding
import com.calnomex.dimension.willow.rise.suns.detail.aqi.ForAqiDesActivity
import com.calnomex.dimension.willow.rise.suns.model.AqiModel
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import app.core.setDebouncedClickListener
import java.util.concurrent.TimeUnit
import live.weather.vitality.local.channel.forecast.R
import app.main.WeatherViewModel
import helpers.postQuietlyDelayed

/**
 * Card in a RecyclerView that starts hidden, appears once AQI data arrives, and shows the overall
 * index with a level label, colour and gauge, plus a nested list of five pollutant readings.
 */
class AqiPreWeatherHolder(val binding: AqiItemHolderBinding, val viewModel: WeatherViewModel, val activity: Activity) :
    LifecycleViewHolder(binding.root) {

    /**
     * Time in epoch milliseconds of the last request that loadAqiModel accepted; 0 means no
     * request yet, so the first staleness check always passes.
     */
    var lastRefreshTime = 0L
    /**
     * Model currently on screen; bindAqi requires it to be non-null.
     */
    var aqiModel: AqiModel? = null
    var adapter: AqiAdapter = AqiAdapter()
    /**
     * True from an accepted request until onResourceLoaded runs; while set, runStart posts no
     * further refresh.
     */
    var refreshing = false

    init {
        // Keeps the card out of view until a callback has data to show.
        hideItemAndChildren()

        // With the dd_custom_new_aqi preference on, no AQI observers are attached, the pollutant
        // list gets no adapter and runStart never refreshes, so only the background observer below
        // is active.
        if (!PreferenceHelper.getInstance().getBoolean("dd_custom_new_aqi", false)) {
            // Observers are bound to viewModel.lifecycleComponent rather than to this holder. If timer is null,
            // no AQI data is ever delivered.
            viewModel.lifecycleComponent?.let {
                // Resource updates always replace the shown model when they carry data.
                viewModel.aqiModel.observe(it) { aqi ->
                    onResourceLoaded(aqi)
                }
                // Used only as a first fill; onAqiLoaded ignores it once a model is shown.
                viewModel.fetchAqiForCurrent().observe(it) { aqi ->
                    onAqiLoaded(aqi)
                }
            }

            binding.recyclerView.adapter = adapter
        }

        // Unlike the AQI observers, this one is tied to the holder's own lifecycle.
        viewModel.rate.observe(this) {
            onBackgroundChanged(it)
        }
    }

    // Requests new AQI data only when none is loaded or the last request is older than 25 minutes.
    private fun refreshIfStale() {
        // Re-checked here because the refresh runs 100 ms after runStart, and the holder may have
        // stopped in the meantime.
        if (isStarted) {
            val time = System.currentTimeMillis()
            // With lastRefreshTime at T, a start at T plus 30 minutes refreshes (30 > 25), while
            // one at T plus 20 minutes does not unless no model is loaded.
            if (aqiModel == null || time - lastRefreshTime > TimeUnit.MINUTES.toMillis(25)) {
                val requested = viewModel.loadAqiModel()
                // The timestamp moves only when the request is accepted, so a refused request is
                // tried again on the next start.
                if (requested) {
                    lastRefreshTime = time
                    refreshing = true
                }
            }
        }
    }

    private fun bindAqi() {
        // Precondition: both callers assign aqiModel just before calling this.
        val aqiModel = this.aqiModel!!
        // List order sets row order in the adapter: PM10, PM2.5, CO, NO2, SO2, each value
        // converted with toInt.
        val data = ArrayList<Pair<String, Int>>()
        data.add(Pair(itemView.context.getString(R.string.string_s_aqi_pm10), aqiModel.pm10.toInt()))
        data.add(Pair(itemView.context.getString(R.string.string_s_aqi_pm25), aqiModel.pm25.toInt()))
        data.add(Pair(itemView.context.getString(R.string.string_s_aqi_co), aqiModel.co.toInt()))
        data.add(Pair(itemView.context.getString(R.string.string_s_aqi_no2), aqiModel.no2.toInt()))
        data.add(Pair(itemView.context.getString(R.string.string_s_aqi_so2), aqiModel.so2.toInt()))
        adapter.data = data
        // The bands 0–50, 51–100, 101–150, 151–200 and 201–300 pick the label; anything else gets
        // the hazardous text. For example, 150 falls in the third band.
        if (aqiModel.aqi >= 0 && aqiModel.aqi < 51) {
            binding.desText.text = itemView.context.getString(R.string.string_s_aqi_good)
        } else if (51 <= aqiModel.aqi && aqiModel.aqi < 101) {
            binding.desText.text = itemView.context.getString(R.string.string_s_moderate)
        } else if (101 <= aqiModel.aqi && aqiModel.aqi < 151) {
            binding.desText.text = itemView.context.getString(R.string.string_s_unhealth)
        } else if (151 <= aqiModel.aqi && aqiModel.aqi < 201) {
            binding.desText.text = itemView.context.getString(R.string.string_s_unhealthy_hight)
        } else if (201 <= aqiModel.aqi && aqiModel.aqi < 301) {
            binding.desText.text = itemView.context.getString(R.string.string_s_un_helath)
        } else {
            binding.desText.text = itemView.context.getString(R.string.string_s_haz_hazardous)
        }
        binding.aqiText.text = aqiModel.aqi.toString()
        // The gauge fraction is the index over 500, so an AQI of 125 gives 0.25.
        binding.aqiGradientView.setPercentProgressValue(aqiModel.aqi / 500f)
        // The same bands as the label choose a matching text colour and circle background, so the
        // two chains must change together.
        if (aqiModel.aqi >= 0 && aqiModel.aqi < 51) {
            binding.aqiText.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_1))
            binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level1)
        } else if (51 <= aqiModel.aqi && aqiModel.aqi < 101) {
            binding.aqiText.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_2))
            binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level2)
        } else if (101 <= aqiModel.aqi && aqiModel.aqi < 151) {
            binding.aqiText.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_3))
            binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level3)
        } else if (151 <= aqiModel.aqi && aqiModel.aqi < 201) {
            binding.aqiText.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_4))
            binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level4)
        } else if (201 <= aqiModel.aqi && aqiModel.aqi < 301) {
            binding.aqiText.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_5))
            binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level5)
        } else {
            binding.aqiText.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_6))
            binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level6)
        }
        binding.moreButton.visibility = View.GONE
        // Set again on every bind, replacing the previous listener.
        binding.aboutImage.setDebouncedClickListener {
            openAqiDescription()
        }
    }

    private fun openAqiDescription() {
        ForAqiDesActivity.launch(activity)
    }

    /**
     * Clears refreshing even when the resource has no data, so the next runStart can request
     * again.
     */
    private fun onResourceLoaded(it: Resource<*>) {
        refreshing = false
        if (it.data != null) {
            if (!isItemVisible)
                showItemAndChildren()
            // Unchecked cast: the resource's data must be an AqiModel.
            aqiModel = it.data as AqiModel
            bindAqi()
        }
    }

    private fun onAqiLoaded(it: AqiModel?) {
        // only previous result available show, newer appear should not update
        if (aqiModel == null) {
            // Showing the card happens here or in onResourceLoaded, whichever delivers data first.
            if (!isItemVisible) showItemAndChildren()
            aqiModel = it
            bindAqi()
        }
    }

    /**
     * Values 3, 4, 5 and 8 give the divider background, 0, 1, 2, 6 and 7 give a transparent one,
     * and null or any other value leaves the background as it was.
     */
    private fun onBackgroundChanged(it: Int?) {
        when (it) {
            0 -> {
                binding.holdBgLayout.setBackgroundResource(R.color.transparent)
            }
            1 -> {
                binding.holdBgLayout.setBackgroundResource(R.color.transparent)
            }
            2 -> {
                binding.holdBgLayout.setBackgroundResource(R.color.transparent)
            }
            3 -> {
                binding.holdBgLayout.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
            5 -> {
                binding.holdBgLayout.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
            4 -> {
                binding.holdBgLayout.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
            6 -> {
                binding.holdBgLayout.setBackgroundResource(R.color.transparent)
            }
            7 -> {
                binding.holdBgLayout.setBackgroundResource(R.color.transparent)
            }
            8 -> {
                binding.holdBgLayout.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
        }
    }

    override fun runStart() {
        super.runStart()
        // Skipped while an accepted request is still waiting for its resource.
        if (!refreshing && !PreferenceHelper.getInstance().getBoolean("dd_custom_new_aqi", false))
            // Delayed by 100 ms, with staleness checked only when the runnable runs.
            Runnable {
                refreshIfStale()
            }.postQuietlyDelayed(100)
    }

    class AqiAdapter : RecyclerView.Adapter<AqiAdapter.AqiViewHolder>() {

        /**
         * Assigning a new list redraws every row through notifyDataSetChanged.
         */
        var data: List<Pair<String, Int>> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: AqiViewHolder, position: Int) {
            val p = data[position]
            holder.binding.titleText.text = p.first
            // A reading of exactly 0 shows as "N" rather than a number, but it still gets the
            // first colour band.
            holder.binding.valueText.text = if (p.second == 0) "N" else "${p.second}"
            // Inclusive ranges that match the holder's overall index bands; values above 300 use
            // the sixth bar.
            if (p.second in 0..50) {
                holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level1)
            } else if (p.second in 51..100) {
                holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level2)
            } else if (p.second in 101..150) {
                holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level3)
            } else if (p.second in 151..200) {
                holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level4)
            } else if (p.second in 201..300) {
                holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level5)
            } else {
                holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level6)
            }
        }

        /**
         * Each row inflates its own AqiItemBinding without attaching it, since the RecyclerView
         * attaches it itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AqiViewHolder {
            return AqiViewHolder(AqiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        class AqiViewHolder(val binding: AqiItemBinding) : RecyclerView.ViewHolder(binding.root)

    }

}
