/*
 * Shows a fixed list of (title, value, icon) triples, one inflated DailyInfoItem row per triple.
 * The list is taken at construction and cannot be replaced, so the row count is always items.size.
 */
package app.forecast.daily

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DailyInfoItemBinding

/**
 * Detail rows of one half of a day: each row is (title, value, icon resource); a divider
 * separates the rows.
 */
class ForecastDetailAdapter(private val items: List<Triple<String, String, Int>>) :
    RecyclerView.Adapter<ForecastDetailAdapter.DetailHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailHolder =
        DetailHolder(DailyInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DetailHolder, position: Int) {
        val (title, value, iconRes) = items[position]
        with(holder.binding) {
            // The divider sits above its row, so the first row hides it; with three rows, rows 1
            // and 2 show it. Both states are set because holders are recycled.
            idViewLine.visibility = if (position == 0) View.GONE else View.VISIBLE
            ivIcon.setImageResource(iconRes)
            tvTitle.text = title
            tvValue.text = value
        }
    }

    class DetailHolder(val binding: DailyInfoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
