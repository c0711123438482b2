/*
 * Shows the saved cities in a RecyclerView through LocationInfoAdapter and lets the user choose
 * the selected location, add a city through CityManagerSearchActivity, delete one or reorder the
 * list. ForHomeLocationViewModel is the source of truth: its live data feeds the selected key, the
 * city list and the current-location name into the adapter and views. User actions call back into
 * it through updateLocationKey, updateCities and deleteCitye. The edit button toggles drag mode,
 * and leaving drag mode by the button or by back saves the new order only when it differs from the
 * stored one. viewModel and adapter are lateinit and set in onViewCreated, so the other callbacks
 * depend on it having run.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import app.base.LocationSetDialogFragment
import app.core.FragmentUtils
import app.core.areEqual
import app.core.setDebouncedClickListener
import androidx.core.content.ContextCompat
import app.settings.SettingsManager
import app.citymanager.ForHomeLocationViewModel
import android.os.Handler
import android.os.Looper
import app.ui.binding.CityListFragmentBinding
import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class DrawerCityManagerFragment : Hilt_DrawerCityManagerFragment() {

    lateinit var viewModel: ForHomeLocationViewModel

    /**
     * Holds the list as shown, including an unsaved drag order. It is compared with
     * viewModel.addedLocations to decide whether a save is needed.
     */
    lateinit var adapter: LocationInfoAdapter

    /**
     * Inflated lazily with no parent on first access and kept for the fragment's life, so a
     * repeated onCreateView returns the same view tree.
     */
    private val binding: CityListFragmentBinding by lazy {
        CityListFragmentBinding.inflate(
            layoutInflater, null, false
        )
    }

    /**
     * A null key stands for the "my location" row. With confirm true and SettingsManager.isDShow()
     * true, the key is applied at once with no dialog. Every other case shows
     * LocationSetDialogFragment and applies the key only from its OK callback. The confirm path
     * sets a no-op cancel callback, while the non-confirm path forces the checkbox off.
     */
    private fun showSetLocationDialog(
        localizedName: String,
        key: String?,
        confirm: Boolean = false
    ) {
        // Picking the already-selected entry does nothing. This also holds when both values are
        // null.
        if (key == SettingsManager.getSelectedLocation()) {
            return
        }
        if (confirm) {
            if (SettingsManager.isDShow()) {
                viewModel.updateLocationKey(key)
            } else {
                val fragment =
                    FragmentUtils.showFragment(LocationSetDialogFragment::class.java, childFragmentManager)
                fragment.message = localizedName
                fragment.cancelCallback = { }
                fragment.okCallback = { viewModel.updateLocationKey(key) }

            }
        } else {
            val fragment =
                FragmentUtils.showFragment(LocationSetDialogFragment::class.java, childFragmentManager)
            fragment.message = localizedName
            fragment.checkBoxChecked = false
            fragment.okCallback = { viewModel.updateLocationKey(key) }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.rootView
    }


    /**
     * Call this after changing adapter.enableDrag, since it reads the new state. Entering drag
     * mode hides the add button and shows the done icon. Leaving it restores the button and the
     * edit icon, then persists the adapter order only if areEqual finds it differs from the stored
     * list.
     */
    private fun updateDragState() {
        if (adapter.enableDrag) {
            binding.addCityButton.hide()
            binding.editButton.setImageResource(R.drawable.ic_done_white)
        } else {
            binding.addCityButton.show()
            binding.editButton.setImageResource(R.drawable.ic_edit_white)
            if (!viewModel.addedLocations.areEqual(adapter.data)) {
                viewModel.updateCities(adapter.data)
            }
        }
    }


    /**
     * Acts only on REQUEST_ADD_CITY with RESULT_OK and a non-null "getParcelableArg" string. All
     * other results fall through untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_ADD_CITY -> {
                    if (intent != null) {
                        val locationKey = intent.getStringExtra("getParcelableArg")
                        if (locationKey != null) {
                            // The lookup runs 250 ms later on the main looper. If the new key is
                            // not yet in adapter.data by then, no dialog appears.
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    // Skips the work when the fragment has detached in the
                                    // meantime, or when the returned key is already the view
                                    // model's current key.
                                    if (isDetached || locationKey == viewModel.locationKey) return@postDelayed
                                    val list = adapter.data
                                    if (list != null) {
                                        var showLocationListParcelable: LocationListParcelable? =
                                            null
                                        // A linear scan in which the first entry with a matching
                                        // key wins. The match opens the dialog with confirm true,
                                        // so isDShow can skip the prompt.
                                        for (locationListParcelable in list) {
                                            if (locationListParcelable.key == locationKey) {
                                                showLocationListParcelable =
                                                    locationListParcelable
                                                break
                                            }
                                        }
                                        if (showLocationListParcelable != null) {
                                            showSetLocationDialog(
                                                showLocationListParcelable.localizedName,
                                                showLocationListParcelable.key,
                                                true
                                            )
                                        }
                                    }
                                }, 250
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each fragment instance gets its own view model.
        viewModel = ViewModelProvider(this)[ForHomeLocationViewModel::class.java]
        getAppCompatActivity()?.setSupportActionBar(binding.toolbar)
        getAppCompatActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.addCityButton.setOnClickListener {
            // The result returns to this fragment's onActivityResult under request code 2.
            CityManagerSearchActivity.startForResult(this, REQUEST_ADD_CITY)
        }
        // Passes a null key, which selects "my location" through the same dialog path as a row
        // tap.
        binding.myLocationLayout.setDebouncedClickListener {
            showSetLocationDialog(getString(R.string.my_location), null)
        }
        // Entering drag mode needs at least one item and shows a hint toast first. Leaving it may
        // save the order. Exceptions are swallowed, and an OutOfMemoryError only calls
        // System.gc().
        binding.editButton.setOnClickListener { v: View ->
            try {
                if (adapter.enableDrag) {
                    adapter.enableDrag = false
                    updateDragState()
                } else {
                    if (adapter.itemCount > 0) {
                        Toast.makeText(
                            requireContext(), R.string.string_s_drage_order, Toast.LENGTH_SHORT
                        ).show()
                        adapter.enableDrag = true
                        updateDragState()
                    }
                }
            } catch (ignored: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
        // Adds a 1-pixel divider tinted with the default color of transparent_15p. The !! throws
        // if that color state list cannot be resolved.
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(
                App.instance
            )
                .color(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.transparent_15p
                    )!!.defaultColor
                )
                .size(1)
                .build()
        )
        adapter = LocationInfoAdapter()
        // A row tap goes through the dialog with confirm false, so the checkbox always starts
        // unchecked.
        adapter.itemClickedListenr = { locationListParcelable: LocationListParcelable ->
            showSetLocationDialog(
                locationListParcelable.localizedName,
                locationListParcelable.key
            )
        }
        // A delete goes straight to the view model, with no confirmation and independent of drag
        // mode.
        adapter.deleteItemListener = { locationListParcelable: LocationListParcelable ->
            viewModel.deleteCitye(locationListParcelable)
        }
        binding.recyclerView.adapter = adapter
        ItemTouchHelper(ForSItemTouchHelperCallback(adapter)).attachToRecyclerView(binding.recyclerView)
        // Location permission is checked once per view creation, so granting it later takes effect
        // only when the view is rebuilt.
        if (App.instance.hasLocationPermission()) {
            binding.myLocationLayout.setVisibility(View.VISIBLE)
        } else {
            binding.myLocationLayout.setVisibility(View.GONE)
        }
        // The dark overlay is shown only for some background styles
        when (SettingsManager.getBgType()) {
            // Background types 3, 4, 5 and 8 show the overlay and 0, 1, 2, 6 and 7 hide it. Any
            // other value leaves the layout's own visibility unchanged.
            0 -> binding.themeDarkView.setVisibility(View.GONE)
            1 -> binding.themeDarkView.setVisibility(View.GONE)
            2 -> binding.themeDarkView.setVisibility(View.GONE)
            3 -> binding.themeDarkView.setVisibility(View.VISIBLE)
            4 -> binding.themeDarkView.setVisibility(View.VISIBLE)
            5 -> binding.themeDarkView.setVisibility(View.VISIBLE)
            6 -> binding.themeDarkView.setVisibility(View.GONE)
            7 -> binding.themeDarkView.setVisibility(View.GONE)
            8 -> binding.themeDarkView.setVisibility(View.VISIBLE)
        }
        viewModel.locationKeyLiveData.observe(viewLifecycleOwner,
            k@{ key: String? ->
                if (key.isNullOrEmpty()) {
                    binding.myLocationImage.setVisibility(View.VISIBLE)
                } else {
                    binding.myLocationImage.setVisibility(View.INVISIBLE)
                }
                adapter.selectedKey = key
            })

        // Each emission replaces adapter.data, which also discards any unsaved drag order that is
        // on screen.
        viewModel.getAddedLocationsLiveData().observe(viewLifecycleOwner,
            k@{ locationListParcelables: List<LocationListParcelable>? ->
                adapter.data = locationListParcelables
            })

        // Null emissions are ignored. A failure while setting the text is printed rather than
        // thrown.
        viewModel.getCurrentLocationLiveData().observe(viewLifecycleOwner,
            k@{ it: LocListBean? ->
                if (it == null) {
                    return@k
                }
                try {
                    binding.currentLocationText.setText(it.locationName)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            })

        SettingsManager.getRemoveLocation()
        SettingsManager.getRemoveLocation()
    }

    /**
     * Intercepts back only in drag mode with unsaved order changes. It then shows a non-cancelable
     * dialog where Save persists and finishes and Cancel finishes without saving. Returning true
     * consumes the press, and every other case defers to the superclass.
     */
    override fun onBackPressed(): Boolean {
        if (adapter.enableDrag) {
            if (!viewModel.addedLocations.areEqual(adapter.data)) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage(R.string.change_configuration_change)
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.string_s_save) { dialog: DialogInterface, which: Int ->
                    viewModel.updateCities(adapter.data)
                    finishActivity()
                    dialog.cancel()
                }
                builder.setNegativeButton(android.R.string.cancel) { dialog: DialogInterface, which: Int ->
                    finishActivity()
                    dialog.cancel()
                }
                val dialog = builder.show()
                // getButton is called after show(), because the dialog buttons exist only once the
                // dialog is shown.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY)
                return true
            }
        }
        return super.onBackPressed()
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise results from the add-city search screen.
         */
        private const val REQUEST_ADD_CITY: Int = 2
    }
}
