/*
 * Shows titled AQI readings as a list, each Pair giving a title and an integer value; the value is
 * printed as text and sorted by band into one of six color-bar drawables. New data arrives only by
 * assigning data, whose setter replaces the list and redraws everything.
 */
package app.aqi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AqiItemBinding
import live.weather.vitality.local.channel.forecast.R

class AqiAdapter : RecyclerView.Adapter<AqiAdapter.AqiViewHolder>() {

    var data: List<Pair<String, Int>> = emptyList()
        set(value) {
            field = value
            // Full refresh on every assignment, even if only one item changed.
            notifyDataSetChanged() // 数据更新后刷新 RecyclerView
        }

    // ViewHolder 类，继承 RecyclerView.ViewHolder
    class AqiViewHolder(val adapterBinding: AqiItemBinding) : RecyclerView.ViewHolder(adapterBinding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AqiViewHolder {
        // 使用 ViewBinding 加载项视图
        val binding = AqiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AqiViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AqiViewHolder, position: Int) {
        // 获取当前位置的数据
        val item = data[position]
        val title = item.first  // 标题
        val value = item.second // 值

        holder.adapterBinding.titleText.text = title
        // A value of 0 prints as N, but its color bar still takes the first band because 0 falls
        // in 0..50.
        holder.adapterBinding.valueText.text = if (value ==0 ) "N" else "$value"

        // 根据不同的范围设置颜色
        when {
            // Bands are checked top to bottom with inclusive bounds: 50 gives level1, 150 gives
            // level3 and 300 gives level5, while 301 or -1 falls through to level6.
            value >= 0 && value < 51 -> {
                holder.adapterBinding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level1)  // 0-50
            }

            value in 51..100 -> {
                holder.adapterBinding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level2)  // 51-100
            }
            value in 101..150 -> {
                holder.adapterBinding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level3)  // 101-150
            }

            value in 151..200 -> {
                holder.adapterBinding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level4)  // 151-200
            }

            value in 201..300 -> {
                holder.adapterBinding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level5)  // 201-300
            }

            else -> {
                holder.adapterBinding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level6)  // 300 以上或负值
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size // 返回数据集的大小
    }

}
