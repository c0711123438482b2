package com.calnomex.dimension.willow.rise.suns.settings.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.settings.ThemeViewModel
import app.ui.binding.StylePagerFragmentBinding
import app.ui.binding.ThemeItemBinding
import com.calnomex.dimension.willow.rise.suns.model.WidgetItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * The widget gallery of the theme tab: one card per widget of ThemeViewModel.widgets. A tap opens
 * the widget's configuration activity, which reads the widget provider class under
 * [KEY_WIDGET_CLASS] to pin it to the home screen.
 */
@AndroidEntryPoint
class WidgetThemeFragment : Hilt_WidgetThemeFragment() {

    /**
     * lazy means every onCreateView of this instance returns the same root view.
     */
    private val binding by lazy { StylePagerFragmentBinding.inflate(layoutInflater, null, false) }
    lateinit var viewModel: ThemeViewModel
    private val adapter = WidgetAdapter { openWidgetConfig(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model outlives a configuration change.
        viewModel = ViewModelProvider(this)[ThemeViewModel::class.java]
        binding.recyclerView.adapter = adapter
        // With viewLifecycleOwner, updates stop when the view is destroyed.
        viewModel.widgets.observe(viewLifecycleOwner) { adapter.submit(it) }
    }

    private fun openWidgetConfig(item: WidgetItem) {
        // Ignores the tap while the fragment is detached.
        val context = context ?: return
        // The configure screens close unless started with the configure action; the invalid id (not
        // AppWidgetProvider6ConfigActivity's -1 default) keeps Done from updating a widget before the pin.
        startActivity(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(context, item.providerClazz)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            .putExtra(KEY_WIDGET_CLASS, item.clazz))
    }

    override fun surtic() {}

    private class WidgetAdapter(private val onClick: (WidgetItem) -> Unit) :
        RecyclerView.Adapter<WidgetAdapter.Holder>() {

        private var items: List<WidgetItem> = emptyList()

        fun submit(list: List<WidgetItem>) {
            items = list
            // The whole list is replaced, so every card is rebound.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ThemeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.imgPreview.setImageResource(item.preview)
            holder.binding.tvBgType.setText(item.stylename)
            // Bindings are reused, so the flag is set on every bind. This gallery always hides it.
            holder.binding.imgSelectedFlag.visibility = View.GONE
            holder.binding.rootCard.setOnClickListener { onClick(item) }
        }

        override fun getItemCount(): Int = items.size

        /**
         * The holder's item view is rootCard, which also takes the click.
         */
        class Holder(val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.rootCard)
    }

    companion object {
        /** Extra (Serializable) with the AppWidgetProvider class the configuration pins. */
        const val KEY_WIDGET_CLASS = "key_widget_class"
    }
}
