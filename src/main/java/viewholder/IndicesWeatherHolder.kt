/*
 * Card that lists a subset of index entries in a nested RecyclerView and picks its background from
 * the rate value. It starts hidden. The first indices emission with non-null data shows it,
 * filters the entries by a fixed set of ids, and hands the result to IndicesAdapter, which redraws
 * every row with each entry's category and text. Emissions with null data leave both the current
 * list and the card's visibility unchanged.
 */
package viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.LifecycleViewHolder
import app.main.WeatherViewModel
import app.ui.binding.IndexItemBinding
import app.ui.binding.IndicesHolderItemBinding
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.indices.IndicesBean
import live.weather.vitality.local.channel.forecast.R

class IndicesWeatherHolder(
    val binding: IndicesHolderItemBinding,
    val viewModel: WeatherViewModel,
    val activity: Activity
) : LifecycleViewHolder(binding.root) {
    /**
     * Holds the last filtered list, which is also the list the adapter shows.
     */
    var indices : List<IndicesBean>  = emptyList()
    var adapter = IndicesAdapter()

    init {
        hideItemAndChildren()
        binding.recyclerView.setAdapter(adapter)
        //  observe view model data
        viewModel.lifecycleComponent?.let { owner ->
            viewModel.indices.observe(owner, { filterIndices(it) })
        }
        // Observes rate with this holder as owner, unlike indices, which use viewModel.lifecycleComponent.
        viewModel.rate.observe(this,{it->
             if(it != null){
                 applyDividerBackground(it)
             }
        })
    }
    private fun filterIndices(resource: Resource<*>) {
        if (resource.data != null){
            if (!isItemVisible) showItemAndChildren()
            resource.data.toString()
            // The cast requires the data to be an Iterable of IndicesBean. Input order is kept,
            // every entry whose id is in the set remains (duplicates included), and all other ids
            // are dropped.
            val filteredList = (resource.data as Iterable<IndicesBean>).filter { indice ->
                indice.id == -2 ||
                indice.id == -1 ||
                indice.id == 1 ||
                indice.id == 4 ||
                indice.id == 5 ||
                indice.id == 9 ||
                indice.id == 13 ||
                indice.id == 16 ||
                indice.id == 25 ||
                indice.id == 29 ||
                indice.id == 40
            }
            this.indices = filteredList
            adapter.data = indices
        }

    }

    /**
     * Rate values 3, 4, 5 and 8 get the divider colour, while 0–2, 6 and 7 get transparent. Any
     * other value leaves the current background as it is.
     */
    private fun applyDividerBackground(it: Int?) {
        when(it){
            0,
            1,
            2-> {
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)
            }

            3,
            5,
            4 -> {
                binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }

            6,
            7 -> {
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)
            }

            8 -> {
                binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
            }
        }
    }

    class IndicesAdapter: RecyclerView.Adapter<IndicesAdapter.IndicesViewHolder>(){
        /**
         * Setting it always redraws all rows with no diffing, so even an identical list causes a
         * full rebind.
         */
        var data: List<IndicesBean> = emptyList()
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class IndicesViewHolder(adapterbinding: IndexItemBinding): RecyclerView.ViewHolder(adapterbinding.root) {
            val binding = adapterbinding
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicesViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = IndexItemBinding.inflate(inflater,parent,false)
            return IndicesViewHolder(binding)
        }

        override fun getItemCount(): Int {
           return data.size
        }

        override fun onBindViewHolder(holder: IndicesViewHolder, position: Int) {
           val indice = data[position]

            holder.binding.apply {
                tvTitleItem.text = indice.category
                tvValueItem.text = indice.text
            }
        }
    }
}
