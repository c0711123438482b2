/*
 * setData replaces the whole list and redraws every row. Each row loads its preview with Glide,
 * shows the style name, and flags the theme whose id equals the stored notification theme. A tap
 * calls choose with that row's theme.
 */
package app.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsManager
import app.ui.binding.ThemeNotificationItemBinding
import com.bumptech.glide.Glide
import com.calnomex.dimension.willow.rise.suns.model.NotificationTheme

/**
 * Grid of notification themes: preview and name, with the flag on the theme in use; a tap hands
 * the theme to [choose].
 */
class ThemeAdapter : RecyclerView.Adapter<ThemeAdapter.ThemeHolder>() {

    /**
     * Read at tap time, so it can be set after rows are bound. While it is null, taps do nothing.
     */
    var choose: ((NotificationTheme) -> Unit)? = null

    private val items = ArrayList<NotificationTheme>()

    /**
     * Copies the elements, so later changes to the caller's list reach the grid only through
     * another setData.
     */
    fun setData(list: List<NotificationTheme>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder =
        ThemeHolder(ThemeNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        val theme = items[position]
        Glide.with(holder.binding.imgPreview).load(theme.preview).into(holder.binding.imgPreview)
        holder.binding.tvBgType.setText(theme.stylename)
        // The stored theme is read at each bind. The flag therefore moves to a newly chosen theme
        // only once rows are rebound, for example by setData.
        holder.binding.imgSelectedFlag.visibility =
            if (theme.id == SettingsManager.getNotificationTheme()) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener { choose?.invoke(theme) }
    }

    class ThemeHolder(val binding: ThemeNotificationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
