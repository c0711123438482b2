/*
 * Shows minute-by-minute precipitation for one location: a summary title and description, plus a
 * horizontal list of intervals. onViewCreated reads MinutesData from the fragment arguments, gives
 * its Intervals to MinuteAdapter and scrolls to the first interval with a positive dbz. A scroll
 * listener keeps three time labels, descriptions and icons (start, center, end) in step with the
 * first, middle and last visible rows. It reads those rows from adapter.data, so it relies on data
 * being set before any scroll happens.
 */
package app.minute.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DateFormatUtils
import app.core.WeatherIconMapper
import app.ui.binding.DetailMinuteFragmentBinding
import com.calnomex.dimension.willow.rise.suns.model.minute.MinutesData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MinuteFragment : BaseFragment() {
    /**
     * The binding is inflated lazily once per fragment instance and returned from onCreateView, so
     * the same view tree is reused across calls.
     */
    private val binding: DetailMinuteFragmentBinding by lazy {
        DetailMinuteFragmentBinding.inflate(layoutInflater)
    }
    private var adapter = MinuteAdapter()
    var minutesData: MinutesData? = null
    var location: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appCompatActivity?.setSupportActionBar(binding.toolbar)
        appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        minutesData = arguments?.getParcelable("argumentsKey")

        binding.rlHorizontalMinute.adapter = adapter
        binding.rlHorizontalMinute.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleItemCount =
                    binding.rlHorizontalMinute.layoutManager?.childCount
                val lastVisibleItemPosition =
                    (binding.rlHorizontalMinute.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // The three rows are the last visible one, the one halfway back and the first
                // visible one. With 7 visible children and a last position of 20, items 20, 17 and
                // 14 are read.
                val item1 = adapter.data!![lastVisibleItemPosition]
                val item2 = adapter.data!![lastVisibleItemPosition - ((visibleItemCount!! - 1) / 2)]
                val item3 = adapter.data!![lastVisibleItemPosition - (visibleItemCount - 1)]
                val time1 = DateFormatUtils.format24HourSecondary(item1.startEpochDateTime, null)
                val time2 = DateFormatUtils.format24HourSecondary(item2.startEpochDateTime, null)
                val time3 = DateFormatUtils.format24HourSecondary(item3.startEpochDateTime, null)
                binding.tvTimeStart.text = time3
                binding.tvTimeCenter.text = time2
                binding.tvTimeEnd.text = time1
                binding.tvMinuteDescStart.text = item3.shortPhrase
                binding.imgWeatherIconStart.setImageResource(WeatherIconMapper.getIconRes(item3.iconCode.toString(), true))
                binding.tvMinuteDescCenter.text = item2.shortPhrase
                binding.imgWeatherIconCenter.setImageResource(WeatherIconMapper.getIconRes(item2.iconCode.toString(), true))
                binding.tvMinuteDescEnd.text = item1.shortPhrase
                binding.imgWeatherIconEnd.setImageResource(WeatherIconMapper.getIconRes(item1.iconCode.toString(), true))
            }
        })
        // Any exception from filling the adapter, setting the labels or scrolling is caught and
        // printed, so the fragment still shows whatever was set before the failure.
        try {
            adapter.data = minutesData?.Intervals
            binding.tvMinutTitle.text = minutesData?.Summary?.shortPhrase
            binding.tvMinuteDesc.text = minutesData?.Summary?.longPhrase
            val indexOfFirst = minutesData?.Intervals?.indexOfFirst {
                it.dbz > 0f
            }
            // The index is null only when minutesData or its Intervals is null, and in that case
            // no scroll is made.
            if (indexOfFirst!=null){
                binding.rlHorizontalMinute.scrollToPosition(indexOfFirst)
            }
        }catch (t:Throwable){
            t.printStackTrace()
        }
    }

    override fun surtic() {

    }
}
