/*
 * Shows a list of Interval values as progress bars in a RecyclerView, with one row per interval.
 * Setting data passes a mutable copy to ListAdapter.submitList, which diffs it with
 * CityDiffCallback. onBindViewHolder then copies each item's dbz and precipitationType onto its
 * row's progress bar.
 */
package app.minute.ui

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.city.CityDiffCallback
import app.ui.binding.MinuteItemBinding
import com.calnomex.dimension.willow.rise.suns.model.minute.Interval
import java.util.TimeZone

class MinuteAdapter : ListAdapter<Interval, MinuteAdapter.ViewHolder>(CityDiffCallback()) {
    var data: List<Interval>? = emptyList()
        set(value) {
            field = value
            // A null value submits null, which clears the displayed list.
            submitList(value?.toMutableList())
        }
    var timeZone: TimeZone? = null
        set(value) {
            field = value
            // Every row is rebound only when a non-null zone is set. Setting null just stores it.
            if (timeZone != null) notifyDataSetChanged()
        }
    var onItemClickListener: ((position: Int, interval: Interval?) -> Unit)? = null
    class ViewHolder(val binding: MinuteItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MinuteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = getItem(position)

        // A null item resets the bar to 0 and the "rain" type, so the row shows no value left over
        // from an earlier bind.
        if (items==null){
            holder.binding.progressBar.progressValue = 0f
            holder.binding.progressBar.type = "rain"
            return
        }
        holder.binding.progressBar.progressValue = items.dbz
        holder.binding.progressBar.type = items.precipitationType
    }

    fun animateProgress(progressBar: ProgressBar, targetProgress: Int) {
        val animator = ValueAnimator.ofInt(0, targetProgress).apply {
            // The duration grows linearly with the target at 1500 ms per 1000 units, so a target
            // of 400 animates in 600 ms.
            duration = (targetProgress / 1000F * 1500).toLong()
            addUpdateListener { valueAnimator -> applyAnimatedProgress(progressBar, valueAnimator) }
        }
        animator.start()
    }

    private fun applyAnimatedProgress(progressBar: ProgressBar, valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        progressBar.progress = animatedValue
    }
}
