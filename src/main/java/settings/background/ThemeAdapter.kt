/*
 * Holds its own copy of the themes, replaced whole by setData, which redraws every row. Each bind
 * loads the preview with Glide and marks the theme whose id equals the background type from
 * SettingsManager. That setting is read per bind, so the mark moves only when rows are rebound.
 */
package settings.background

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsManager
import app.ui.binding.ThemeIconItemBinding
import com.bumptech.glide.Glide
import com.calnomex.dimension.willow.rise.suns.model.BGTheme

/** Grid of background themes: preview, name and the applied one's mark; a tap hands the theme to [onItemClick]. */
class ThemeAdapter : RecyclerView.Adapter<ThemeAdapter.ThemeHolder>() {

    var onItemClick: ((BGTheme) -> Unit)? = null

    private val items = ArrayList<BGTheme>()

    fun setData(list: List<BGTheme>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder =
        ThemeHolder(ThemeIconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        val theme = items[position]
        Glide.with(holder.binding.preview).load(theme.preview).into(holder.binding.preview)
        holder.binding.bgType.setText(theme.stylename)
        holder.binding.selectedFlag.visibility =
            if (theme.id == SettingsManager.getBgType()) View.VISIBLE else View.GONE
        // The callback is read at tap time, so one set after binding still applies; with none set
        // a tap does nothing.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(theme) }
    }

    class ThemeHolder(val binding: ThemeIconItemBinding) : RecyclerView.ViewHolder(binding.root)
}
