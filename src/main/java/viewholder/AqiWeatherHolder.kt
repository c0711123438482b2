/*
 * Displays an air-quality card inside a RecyclerView row. The holder starts hidden and observes
 * two LiveData values from the view model. AQI detail resources go through onResourceChanged,
 * which stores the bean and calls updateContent. updateContent fills the nested AqiAdapter with
 * five pollutant rows and sets the overall index text, band label, colours, gauge and hazard
 * statement. Rate status values only switch the background of holdBgLayout.
 */
package viewholder

import app.ads.InterstitialAdManager
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.base.LifecycleViewHolder
import com.calnomex.dimension.willow.rise.suns.detail.aqi.AqiMoreActivity
import com.calnomex.dimension.willow.rise.suns.detail.aqi.ForAqiDesActivity
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import androidx.core.content.ContextCompat
import app.core.setDebouncedClickListener
import app.ui.binding.AqiItemBinding
import app.ui.binding.AqiItemHolderBinding
import live.weather.vitality.local.channel.forecast.R
import app.main.WeatherViewModel
import androidx.appcompat.content.res.AppCompatResources

/**
 * Everything is wired in init, so the holder is ready once it is constructed and needs no separate
 * bind call for AQI data.
 */
class AqiWeatherHolder(binding: AqiItemHolderBinding, viewModel: WeatherViewModel, activity: Activity): LifecycleViewHolder(binding.root) {

    /**
     * Holds the last non-null bean. onResourceChanged assigns it before calling updateContent,
     * which force-unwraps it, so updateContent must not run before the first assignment.
     */
    var aqiDetail: AqiDetailBean? = null
    val binding: AqiItemHolderBinding
    val viewModel: WeatherViewModel
    val activity: Activity
    /**
     * The holder creates this adapter once and attaches it in init. Each update replaces its whole
     * list instead of creating a new adapter.
     */
    var adapter: AqiAdapter = AqiAdapter()
    init {
        this.binding = binding
        this.viewModel = viewModel
        this.activity = activity
        // The card stays hidden until onResourceChanged receives a resource whose data is
        // non-null.
        hideItemAndChildren()
        // The AQI detail is observed on viewModel.lifecycleComponent when it is non-null; otherwise no AQI data
        // ever reaches this holder and it stays hidden.
        viewModel.lifecycleComponent?.let {
            viewModel.aqiDetail.observe(it, ::onResourceChanged)
        }
        binding.recyclerView.adapter = adapter
        // The rate status is observed on this holder's own lifecycle, unlike aqiDetail, which uses
        // viewModel.lifecycleComponent.
        viewModel.rate.observe(this, Observer { onStatusChanged(it) })
    }

    private fun updateContent() {
        val aqiDetail = this.aqiDetail!!
        // 将数据传递给适配器
        val adapter = this.adapter
        // The add order fixes the row order: PM10, PM2.5, CO, NO2, SO2. Each concentration is
        // truncated by toInt, so 12.8 becomes 12. If any pollutant or its concentration is null,
        // the !! throws and nothing below runs.
        val list = mutableListOf<Pair<String, Int>>()
        list.add(Pair(itemView.context.getString(R.string.string_s_aqi_pm10), aqiDetail.data.getPM10()!!.concentration!!.value.toInt()))
        list.add(Pair(itemView.context.getString(R.string.string_s_aqi_pm25), aqiDetail.data.getPM2_5()!!.concentration!!.value.toInt()))
        list.add(Pair(itemView.context.getString(R.string.string_s_aqi_co), aqiDetail.data.getCO()!!.concentration!!.value.toInt()))
        list.add(Pair(itemView.context.getString(R.string.string_s_aqi_no2), aqiDetail.data.getNO2()!!.concentration!!.value.toInt()))
        list.add(Pair(itemView.context.getString(R.string.string_s_aqi_so2), aqiDetail.data.getSO2()!!.concentration!!.value.toInt()))
        adapter.setData(list)

        // Bands use the truncated index: 50.9 becomes 50 and gets the first band, while 100.5
        // becomes 100 and gets the second. A negative index matches no range and falls to the
        // last, hazardous branch, as does anything above 300.
        val index = aqiDetail.data!!.overallPlumeLabsIndex.toInt()
        when (index) {
            in 0..50 -> {
                binding.desText.setText(itemView.context.getString(R.string.string_s_aqi_good))
                binding.desText.setBackground(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.drawable_aqi_color_bar_level1
                    )
                )
            }

            in 51..100 -> {
                binding.desText.setText(itemView.context.getString(R.string.string_s_moderate))
                binding.desText.setBackground(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.drawable_aqi_color_bar_level2
                    )
                )
            }

            in 101..150 -> {
                binding.desText.setText(itemView.context.getString(R.string.string_s_unhealth))
                binding.desText.setBackground(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.drawable_aqi_color_bar_level3
                    )
                )
            }

            in 151..200 -> {
                binding.desText.setText(itemView.context.getString(R.string.string_s_unhealthy_hight))
                binding.desText.setBackground(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.drawable_aqi_color_bar_level4
                    )
                )
            }

            in 201..300 -> {
                binding.desText.setText(itemView.context.getString(R.string.string_s_un_helath))
                binding.desText.setBackground(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.drawable_aqi_color_bar_level5
                    )
                )
            }

            else -> {
                binding.desText.setText(itemView.context.getString(R.string.string_s_haz_hazardous))
                binding.desText.setBackground(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.drawable_aqi_color_bar_level6
                    )
                )
            }
        }

        // The gauge fraction is the index divided by 500, so an index of 150 gives 0.3 and 500
        // gives 1.0. An index above 500 produces a value above 1.
        binding.aqiGradientView.setPercentProgressValue(aqiDetail.data.overallPlumeLabsIndex.toFloat() / 500f)
        // The text uses the index's own toString, not the truncated Int that picks the bands below
        // and above.
        binding.aqiText.setText(aqiDetail.data.overallPlumeLabsIndex.toString())

        // Uses the same six bands as the label above, so the number's colour and circle always
        // match the label's level.
        when (aqiDetail.data.overallPlumeLabsIndex.toInt()) {
            in 0..50 -> {
                binding.aqiText.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_1))
                binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level1)
            }
            in 51..100 -> {
                binding.aqiText.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_2))
                binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level2)
            }
            in 101..150 -> {
                binding.aqiText.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_3))
                binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level3)
            }
            in 151..200 -> {
                binding.aqiText.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_4))
                binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level4)
            }
            in 201..300 -> {
                binding.aqiText.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_5))
                binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level5)
            }
            else -> {
                binding.aqiText.setTextColor(ContextCompat.getColorStateList(itemView.context, R.color.color_new_level_6))
                binding.aqiText.setBackgroundResource(R.drawable.circle_aqi_level6)
            }
        }

        binding.desLongText.setText(aqiDetail.data.hazardStatement)

        // The listener is set again on every data update, not once in init, and it captures
        // itemView for the launch context.
        binding.moreButton.setDebouncedClickListener {
            openMoreDetail(itemView)
        }

        binding.aboutImage.setDebouncedClickListener { openAqiDescription() }

    }

    private fun openAqiDescription() {
        ForAqiDesActivity.launch(activity)
    }

    /**
     * Does nothing if there is no current location. Otherwise it asks InterstitialAdManager to
     * show an ad and passes the screen launch as the first callback, with an empty second
     * callback.
     */
    private fun openMoreDetail(view: View) {
        viewModel.getCurrentLocation()?.let { model: LocListBean ->
            try {
                InterstitialAdManager.show(activity, {
                    AqiMoreActivity.launch(view.context, model)
                }, {})
            } catch (e: Throwable) {
                e.printStackTrace()
                AqiMoreActivity.launch(view.context, model)
            }
        }

    }

    /**
     * Resources with null data are ignored, so the holder keeps its previous content and
     * visibility. The cast throws a ClassCastException if the data is some other type.
     */
    fun onResourceChanged(resource: Resource<*>) {
        if (null != resource.data) {
            // Showing happens only on the first change from hidden. After that, updates only
            // refresh the content.
            if (!this.isItemVisible) {
                this.showItemAndChildren()
            }
            this.aqiDetail = resource.data as AqiDetailBean
            this.updateContent()
        }
    }

    /**
     * Renders one row per (label, value) pair. It colours each row's bar using the same 0–50 up to
     * above-300 band limits as the overall index, applied here to the truncated concentration.
     */
    class AqiAdapter : RecyclerView.Adapter<AqiAdapter.AqiViewHolder>() {
        private var items: List<Pair<String, Int>> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AqiViewHolder {
            val binding =
                AqiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AqiViewHolder(binding)
        }

        override fun onBindViewHolder(holder: AqiViewHolder, position: Int) {
            val item = items[position]
            holder.binding.titleText.setText(item.first)
            // A value of 0 is shown as "N", but its colour bar still falls in the 0..50 band and
            // gets level 1.
            holder.binding.valueText.setText(if (item.second == 0) "N" else item.second.toString())

            when (item.second) {
                in 0..50 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level1)
                }
                in 51..100 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level2)
                }
                in 101..150 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level3)
                }
                in 151..200 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level4)
                }
                in 201..300 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level5)
                }
                else -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level6)
                }
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Returns the same list that setData stored, not a copy.
         */
        fun getData(): List<Pair<String, Int>> = items

        fun setData(value: List<Pair<String, Int>>) {
            this.items = value
            // Every row is rebound on each update, even when only some values changed.
            notifyDataSetChanged()
        }

        /**
         * Keeps the inflated row binding so onBindViewHolder can reach the title, value and colour
         * bar views directly.
         */
        class AqiViewHolder : RecyclerView.ViewHolder {
            val binding: AqiItemBinding

            constructor(binding: AqiItemBinding) : super(binding.root) {
                this.binding = binding
            }
        }
    }

    /**
     * Statuses 3, 4, 5 and 8 give the divider background, while 0, 1, 2, 6 and 7 make it
     * transparent. A null status or any other value leaves the current background unchanged.
     */
    fun onStatusChanged(status: Int?) {
        when (status) {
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
}
