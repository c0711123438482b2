package app.city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.LayoutSearchBinding
import com.calnomex.dimension.willow.rise.suns.viewmap.ForMapActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The body of ForMapSearchActivity: a toolbar whose map button opens the map pick
 * (ForMapActivity, request 30, source "PosSearchFragment"); the picked place (mapshownamestr,
 * maplatfloat, maplonfloat) becomes the activity's result and the screen closes.
 */
@AndroidEntryPoint
class MapSearchFragment : HiltFragmentBase() {

    companion object {
        /**
         * onActivityResult tells the map result apart by this code alone.
         */
        const val REQUEST_MAP = 30
    }

    /**
     * Inflated once with no parent; onCreateView returns this same root every time.
     */
    private val binding: LayoutSearchBinding by lazy { LayoutSearchBinding.inflate(layoutInflater, null, false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppCompatActivity()?.let {
            it.setSupportActionBar(binding.toolbarView)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbarView.setNavigationOnClickListener { finishActivity() }
        binding.ivToCoustomMap.setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), ForMapActivity::class.java)
                    .putExtra(ForMapActivity.KEY_SOURCE, "PosSearchFragment"),
                REQUEST_MAP
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or one without data leaves the screen open.
        if (requestCode == REQUEST_MAP && resultCode == Activity.RESULT_OK && data != null) {
            // A copy of the map's intent, extras included, is handed back to this activity's
            // caller.
            activity?.setResult(Activity.RESULT_OK, Intent(data))
            finishActivity()
        }
    }

    override fun surtic() {
    }
}
