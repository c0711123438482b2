package allergy.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AllergyInfoItemBinding

/**
 * Legend of an allergen's levels: each row is (description, level name, level colour resource);
 * the level name is drawn in its colour, and a divider separates the rows.
 */
class AllergyLevelAdapter(private val levels: List<Triple<String, String, Int>>) :
    RecyclerView.Adapter<AllergyLevelAdapter.LevelHolder>() {

    override fun getItemCount(): Int = levels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelHolder =
        LevelHolder(AllergyInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LevelHolder, position: Int) {
        val (description, level, colorRes) = levels[position]
        with(holder.binding) {
            // Only rows after the first get a divider above them; both branches are set because
            // holders are recycled.
            idViewLine.visibility = if (position == 0) View.GONE else View.VISIBLE
            tvTitle.text = description
            tvValue.text = level
            // colorRes is a colour resource id, resolved against the row's context, not a colour
            // value.
            tvValue.setTextColor(ContextCompat.getColor(root.context, colorRes))
        }
    }

    class LevelHolder(val binding: AllergyInfoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
