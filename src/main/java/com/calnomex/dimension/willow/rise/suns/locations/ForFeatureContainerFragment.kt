/*
 * Hosts a map screen that places one of two child map fragments in a frame and lets the user
 * choose between a plain radar view and a VIP view, and among six map layers. onViewCreated reads
 * the LocListBean argument and a stored view type. Type 0 opens the radar fragment. Any other type
 * opens the VIP view, but only when PremiumStore reports VIP access; otherwise it shows
 * VipFeatureDialog. The VIP view uses the tile fragment when remote config has both a radar URL
 * and a key, and the radar fragment otherwise. The two top buttons repeat this choice and store
 * it.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import app.ads.VipFeatureDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base.ActivityAwareFragment
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import app.config.RemoteConfigLoader
import app.core.FragmentUtils
import app.core.WeatherIconMapper
import app.core.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MapFeatureParentFragmentBinding
import androidx.appcompat.content.res.AppCompatResources
import javax.inject.Inject
import live.weather.vitality.local.channel.forecast.R

/**
 * Hilt generates the Hilt_ base class and injects the fields when the fragment attaches, so the
 * injected config is ready before onViewCreated runs.
 */
@AndroidEntryPoint
class ForFeatureContainerFragment : Hilt_ForFeatureContainerFragment() {

    /**
     * Supplies rainRadarUrl and rainRadarKey. The tile fragment is chosen only when both are
     * non-null and non-empty; every other case falls back to the radar fragment.
     */
    @Inject
    lateinit var firebaseConfigRepository: RemoteConfigLoader
    /**
     * Inflated once, with no parent, on first access and then kept for the fragment's lifetime, so
     * onCreateView returns the same root view every time it is called.
     */
    private val binding by lazy {
        MapFeatureParentFragmentBinding.inflateAndAttach(layoutInflater, null, false)
    }
    /**
     * Set in onViewCreated and passed to every child fragment, so no child can be created before
     * that point.
     */
    private lateinit var bean: LocListBean

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.rootView

    /**
     * Overridden with an empty body, so nothing runs here for this fragment.
     */
    override fun surtic() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar becomes the action bar only when getAppCompatActivity returns a host; the
        // title is blanked and the up arrow is shown.
        getAppCompatActivity()?.let {
            with(it) {
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setTitle("")
            }
        }
        // The fragment arguments must carry a LocListBean; a missing one throws a
        // NullPointerException here and stops the view setup.
        bean = FragmentUtils.readParcelable<LocListBean>(this)!!
        // The stored view type defaults to 0 (plain radar) when nothing has been saved yet; the
        // top-button handlers below write 0 or 1.
        val type = PreferenceHelper.getInstance().getInt("shared_perference_vip_type_local", 0)
        // Plain radar mode hides both the layer-menu button and the layer chooser, and marks the
        // first top button as pressed.
        if (type == 0) {
            binding.switchTypeMenu.visibility = View.GONE
            binding.userChooseContainer.visibility = View.GONE
            //强制改为专业雷达图
            replaceFragment(
                FragmentUtils.createWithParcelable(
                    ForRadarFeatureFragment::class.java,
                    bean
                )
            )
            binding.mapFeatureChildOne.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.drawable_button_style_radar_bg_pressed
            )
            binding.mapFeatureChildTwo.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.drawable_button_style_radar_bg
            )
        } else {
            // Even when the stored type asks for the VIP view, it opens only with current VIP
            // access. Without it, the dialog is shown and this method places no child fragment.
            if (PremiumStore.readVipFeature()) {
                binding.switchTypeMenu.visibility = View.VISIBLE
                val rainRadarUrl = firebaseConfigRepository.rainRadarUrl
                val rainRadarKey = firebaseConfigRepository.rainRadarKey
                // For example, with a URL present but an empty key, the radar fragment is placed
                // instead of the tile fragment.
                if (rainRadarUrl.isNullOrEmpty() || rainRadarKey.isNullOrEmpty()) {
                    replaceFragment(
                        FragmentUtils.createWithParcelable(
                            ForRadarFeatureFragment::class.java,
                            bean
                        )
                    )
                } else {
                    replaceFragment(
                        FragmentUtils.createWithParcelable(
                            ForFeatureTileFragment::class.java,
                            bean
                        )
                    )
                }
                // In the VIP view the second top button is drawn pressed and the first normal, the
                // reverse of the plain radar branch.
                binding.mapFeatureChildOne.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.drawable_button_style_radar_bg
                )
                binding.mapFeatureChildTwo.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.drawable_button_style_radar_bg_pressed
                )
            } else {
                // The dialog is shown through the child fragment manager, so it belongs to this
                // fragment rather than to the activity.
                FragmentUtils.showFragment(
                    VipFeatureDialog::class.java, childFragmentManager
                )
            }
        }
        // Both buttons use the same radar string; only the second gets the "-VIP" suffix.
        binding.mapFeatureChildOne.setText("" + resources.getString(R.string.string_s_radar))
        binding.mapFeatureChildTwo.setText(resources.getString(R.string.string_s_radar) + "-VIP")
        // Always switches to the plain radar fragment and stores view type 0, whatever the user's
        // VIP status.
        binding.mapFeatureChildOne.setDebouncedClickListener {
            binding.switchTypeMenu.visibility = View.GONE
            binding.userChooseContainer.visibility = View.GONE
            replaceFragment(
                FragmentUtils.createWithParcelable(
                    ForRadarFeatureFragment::class.java,
                    bean
                )
            )
            binding.mapFeatureChildOne.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.drawable_button_style_radar_bg_pressed
            )
            binding.mapFeatureChildTwo.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.drawable_button_style_radar_bg
            )
            // This write decides which branch onViewCreated takes the next time the screen opens.
            PreferenceHelper.getInstance().putInt("shared_perference_vip_type_local", 0, false)
        }
        // The layer-menu button is made visible before the VIP check runs, so it is shown on both
        // the VIP and the dialog paths.
        binding.mapFeatureChildTwo.setDebouncedClickListener {
            binding.switchTypeMenu.visibility = View.VISIBLE
            if (PremiumStore.readVipFeature()) {
                val rainRadarUrl = firebaseConfigRepository.rainRadarUrl
                val rainRadarKey = firebaseConfigRepository.rainRadarKey
                if (rainRadarUrl.isNullOrEmpty() || rainRadarKey.isNullOrEmpty()) {
                    replaceFragment(
                        FragmentUtils.createWithParcelable(
                            ForRadarFeatureFragment::class.java,
                            bean
                        )
                    )
                } else {
                    replaceFragment(
                        FragmentUtils.createWithParcelable(
                            ForFeatureTileFragment::class.java,
                            bean
                        )
                    )
                }
                binding.mapFeatureChildOne.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.drawable_button_style_radar_bg
                )
                binding.mapFeatureChildTwo.background = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.drawable_button_style_radar_bg_pressed
                )
                // View type 1 is stored only after a successful VIP switch; a non-VIP tap leaves
                // the stored type unchanged.
                PreferenceHelper.getInstance().putInt("shared_perference_vip_type_local", 1, false)
            } else {
                FragmentUtils.showFragment(
                    VipFeatureDialog::class.java, childFragmentManager
                )
            }
        }
        // The six layer buttons map to indices 0 to 5 in this order, and these indices match the
        // cases in changeState.
        binding.radarLayout.setOnClickListener { changeMapType(0) }
        binding.temperatureLayout.setOnClickListener { changeMapType(1) }
        binding.windSpeedLayout.setOnClickListener { changeMapType(2) }
        binding.gustLayout.setOnClickListener { changeMapType(3) }
        binding.dewPointLayout.setOnClickListener { changeMapType(4) }
        binding.uvIndexLayout.setOnClickListener { changeMapType(5) }
        // Toggles the layer chooser and swaps the menu icon between the filter icon (chooser
        // hidden) and the close icon (chooser shown).
        binding.switchTypeMenu.setOnClickListener {
            if (binding.userChooseContainer.isVisible) {
                binding.userChooseContainer.visibility = View.GONE
                binding.switchTypeMenu.setImageResource(R.drawable.baseline_filter_list_alt_24)
            } else {
                binding.userChooseContainer.visibility = View.VISIBLE
                binding.switchTypeMenu.setImageResource(R.drawable.ic_close_white)
            }
        }
        // Restores the highlight for the last chosen layer; with nothing stored, index 0
        // highlights the radar button. This runs on every path, including the non-VIP dialog path.
        changeState(PreferenceHelper.getInstance().getInt("shared_perference_vip_two_type_local", 0))
    }

    /**
     * 替换fragment
     */
    fun replaceFragment(fragment: ActivityAwareFragment?) {
        // A null fragment is ignored, so a failed creation leaves the current child in place.
        if (null == fragment)
            return
        // The replace swaps out whatever child is in the frame, tagged with the new fragment's own
        // tag. Because commit is asynchronous, the swap happens after this method returns.
        with(childFragmentManager.beginTransaction()) {
            replace(
                R.id.frame_layout_map_feature_parent,
                fragment,
                fragment.provideTag()
            )
            commit()
        }
    }

    /**
     * Closes the chooser and recreates the child fragment, using the same URL-and-key rule as the
     * VIP branch. The layer index is not passed to the new child; changeState only records it and
     * updates the highlights.
     */
    fun changeMapType(type: Int) {
        binding.userChooseContainer.visibility = View.GONE
        binding.switchTypeMenu.setImageResource(R.drawable.baseline_filter_list_alt_24)
        val rainRadarUrl = firebaseConfigRepository.rainRadarUrl
        val rainRadarKey = firebaseConfigRepository.rainRadarKey
        if (rainRadarUrl.isNullOrEmpty() || rainRadarKey.isNullOrEmpty()) {
            replaceFragment(
                FragmentUtils.createWithParcelable(
                    ForRadarFeatureFragment::class.java,
                    bean
                )
            )
        } else {
            replaceFragment(
                FragmentUtils.createWithParcelable(
                    ForFeatureTileFragment::class.java,
                    bean
                )
            )
        }
        // For example, tapping the gust button calls this with 3; the gust button becomes pressed
        // and 3 is stored as the layer index.
        changeState(type)
    }

    /**
     * Switches to the plain radar fragment and sets the rain_web_type flag to true. Any throwable
     * is caught and printed; for example, calling this before onViewCreated sets bean ends here
     * and sets no flag.
     */
    fun replaceForRadarFeatureFragment() {
        try {
            replaceFragment(
                FragmentUtils.createWithParcelable(
                    ForRadarFeatureFragment::class.java,
                    bean
                )
            )
            PreferenceHelper.getInstance()
                .putBoolean("shared_preference_rain_web_type", true, false)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the layer index first, then draws exactly one of the six buttons pressed and the
     * other five normal. An index outside 0 to 5 is still stored but leaves every background
     * unchanged.
     */
    private fun changeState(type: Int) {
        PreferenceHelper.getInstance().putInt("shared_perference_vip_two_type_local", type, false)
        when (type) {
            // Index 0: only the radar button is pressed.
            0 -> {
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.temperatureLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_pressed,
                    binding.radarLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.windSpeedLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.gustLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.dewPointLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.uvIndexLayout
                )
            }

            // Index 1: only the temperature button is pressed.
            1 -> {
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_pressed,
                    binding.temperatureLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.radarLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.windSpeedLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.gustLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.dewPointLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.uvIndexLayout
                )
            }

            // Index 2: only the wind speed button is pressed.
            2 -> {
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.temperatureLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.radarLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_pressed,
                    binding.windSpeedLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.gustLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.dewPointLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.uvIndexLayout
                )
            }

            // Index 3: only the gust button is pressed.
            3 -> {
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.temperatureLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.radarLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.windSpeedLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_pressed,
                    binding.gustLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.dewPointLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.uvIndexLayout
                )
            }

            // Index 4: only the dew point button is pressed.
            4 -> {
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.temperatureLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.radarLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.windSpeedLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.gustLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_pressed,
                    binding.dewPointLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.uvIndexLayout
                )
            }

            // Index 5: only the UV index button is pressed.
            5 -> {
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.temperatureLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.radarLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.windSpeedLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.gustLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_normal,
                    binding.dewPointLayout
                )
                WeatherIconMapper.applyBackground(
                    this@ForFeatureContainerFragment,
                    R.drawable.drawable_tile_button_pressed,
                    binding.uvIndexLayout
                )
            }
        }
    }
}
