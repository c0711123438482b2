/*
 * Shows one weather alert for one location. onCreate reads the "location" and "getParcelableArg"
 * arguments into the lateinit fields, and onCreateView returns the root of the lazily inflated
 * binding. onViewCreated then fills the toolbar colour and title, the summary, the description and
 * the location label from those fields.
 */
package app.injection

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentAlertBinding
import com.calnomex.dimension.willow.rise.suns.model.alerts.AlertBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class WarningInformationFragment : HiltFragmentBase() {

    /**
     * Inflated on first access, which is in onCreateView, so onCreate can run before the views
     * exist.
     */
    val binding: FragmentAlertBinding by lazy { createBinding(this) }
    lateinit var location: LocListBean
    lateinit var alert: AlertBean

    companion object {
        @JvmStatic
        fun inflateBinding(fragment: WarningInformationFragment) = createBinding(fragment)

        @JvmStatic
        fun createBinding(fragment: WarningInformationFragment) = FragmentAlertBinding.inflate(fragment.layoutInflater, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val parcelable = requireArguments().getParcelable<Parcelable>("location")
            // A missing key throws IllegalStateException, and an argument of another type fails
            // the cast after it.
            checkNotNull(parcelable)
            location = parcelable as LocListBean
            val alertArg = requireArguments().getParcelable<Parcelable>("getParcelableArg")
            checkNotNull(alertArg)
            alert = alertArg as AlertBean
        } else {
            finishActivity()
        }
    }

    override fun surtic() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            getAppCompatActivity()?.setSupportActionBar(binding.toolbar)
            getAppCompatActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            if (alert.color != null) {
                // parseColor throws IllegalArgumentException on a string it cannot read; the outer
                // catch takes it and skips the rest of the setup.
                var parseColor = Color.parseColor(alert.color)
                // Plain yellow is swapped for the app's own alert yellow
                if (parseColor == -256) {
                    parseColor = ContextCompat.getColorStateList(requireContext(), R.color.alert_yellow)!!
                        .defaultColor
                }
                binding.toolbar.setBackgroundColor(parseColor)
            }
            binding.toolbar.setTitle(alert.descriptionString)
            val areaBean = alert.aeraBean
            areaBean?.let {
                // The summary is set only when it is non-empty and lacks "Accu", matched
                // case-sensitively; otherwise the layout's own text stays.
                if (!it.summary.isNullOrEmpty() && !it.summary!!.contains(
                        "Accu",
                        false
                    )
                ) {
                    binding.alertSummary.text = it.summary
                }
                if (it.detail == null || it.detail.isEmpty()) {
                    binding.alertDesc.visibility = View.GONE
                } else {
                    // Removes quoted tag-like spans, so a"<b>"c becomes ac.
                    val regex = Regex("\"<[.[^>]]*>\"")
                    val detailText = regex.replace(it.detail, "")
                    // Hides the description when stripping leaves no text.
                    if (detailText.isNullOrEmpty() || detailText.length <= 0) {
                        binding.alertDesc.visibility = View.GONE
                    } else {
                        binding.alertDesc.visibility = View.VISIBLE
                        binding.alertDesc.text = detailText
                    }
                }
            }
            // For example, name "Paris" and country "France" give "Paris, France".
            binding.location.text = location.locationName + ", " + location.countryName
        } catch (e: Exception) {
        } catch (error: OutOfMemoryError) {
            System.gc()
        }
    }
}
