package app.city

import androidx.recyclerview.widget.DiffUtil

// Both checks report a difference, so every submitted list rebinds all rows.
class CityDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    /**
     * Returning false for every pair means no old item ever matches a new one.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = false

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = false
}
