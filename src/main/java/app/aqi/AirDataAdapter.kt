/*
 * Binds a fixed list of AirData rows into legend items: each row's range, level, implications and
 * statement go to text views, and its value goes to the image as a drawable resource id. The list
 * reference is held as given and the adapter never calls a notify method, so the list should be
 * complete before the adapter is attached.
 */
package app.aqi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AqiDesItemBinding

class AirDataAdapter(private val airDataList: List<AirData>) :
    RecyclerView.Adapter<AirDataAdapter.AirDataViewHolder>() {

    // ViewHolder 类，用于持有布局中的视图
    class AirDataViewHolder(val adapterBinding: AqiDesItemBinding) :
        RecyclerView.ViewHolder(adapterBinding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AirDataViewHolder {
        // 使用 binding 来加载布局
        val binding = AqiDesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AirDataViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AirDataViewHolder, position: Int) {
        val airData = airDataList[position]

        // 设置空气质量范围文字
        holder.adapterBinding.tvAir.text = airData.valueRange

        // 设置空气质量图标（根据 value）
        holder.adapterBinding.ivDrawableLeaf.setImageResource(airData.value)

        // 设置空气质量级别文字
        holder.adapterBinding.tvLevel.text = airData.level

        // 设置空气质量影响文字
        holder.adapterBinding.tvDes.text = airData.implications

        // 设置空气质量描述文字
        holder.adapterBinding.tvInfo.text = airData.statement

        // 控制底部线条的显示
        if (position == airDataList.size - 1) {
            holder.adapterBinding.viewLine.visibility = View.INVISIBLE // 最后一项隐藏底部线条
        } else {
            // Set explicitly because holders are recycled: a holder that last showed the final row
            // would otherwise keep its line hidden.
            holder.adapterBinding.viewLine.visibility = View.VISIBLE // 其他项显示底部线条
        }
    }

    override fun getItemCount(): Int {
        return airDataList.size // 返回数据项的数量
    }
}
