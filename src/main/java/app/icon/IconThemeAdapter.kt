/*
 * The caller assigns data, which redraws the whole grid, and sets onItemClick to receive the
 * tapped set. Each bind loads the preview with Glide into the preview view and shows the set's
 * style name. It also shows the flag only when the set's id equals SettingsManager.getIcon().
 */
package app.icon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsManager
import app.ui.binding.ThemeIconItemBinding
import com.bumptech.glide.Glide
import com.calnomex.dimension.willow.rise.suns.model.IconTheme

/**
 * Grid of weather icon sets: preview and name, with the flag on the set in use; a tap hands the
 * set to [onItemClick].
 */
class IconThemeAdapter : RecyclerView.Adapter<IconThemeAdapter.IconHolder>() {

    /**
     * While null, taps do nothing.
     */
    var onItemClick: ((IconTheme) -> Unit)? = null

    var data: List<IconTheme> = emptyList()
        set(value) {
            field = value
            // Whole-list redraw with no per-item diff, so any new list rebinds every visible cell.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder =
        IconHolder(ThemeIconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        val theme = data[position]
        Glide.with(holder.binding.preview).load(theme.preview).into(holder.binding.preview)
        holder.binding.bgType.setText(theme.stylename)
        // Read from settings at bind time, so after the chosen set changes, the flag moves only
        // when cells are rebound, for example by reassigning data.
        holder.binding.selectedFlag.visibility =
            if (theme.id == SettingsManager.getIcon()) View.VISIBLE else View.GONE
        // The listener captures this position's theme. Rebinding a recycled holder replaces it.
        holder.binding.root.setOnClickListener { onItemClick?.invoke(theme) }
    }

    class IconHolder(val binding: ThemeIconItemBinding) : RecyclerView.ViewHolder(binding.root)
}
