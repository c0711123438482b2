/*
 * Runs the splash screen. On first launch, or on later launches where location was never requested
 * or granted, it shows a consent panel with terms and privacy links and a Continue button;
 * otherwise it shows a loading animation and ends itself after one second. Continue leads through
 * a location flow: a rationale dialog, the system prompt, then a "personalized experience" dialog
 * after a denial, with permissionStage telling the result handler which step it is answering.
 * Outcomes are posted on EventBus as AppEvents, and events from the bus start timers. All paths
 * funnel into finishSplash, which notifies the host activity at most once.
 */
package app.main

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import events.EventBus
import events.IoScheduler
import app.config.AppLinks
import app.core.setDebouncedClickListener
import app.event.AppEvent
import app.event.LifecycleBinder
import helpers.postQuietlyDelayed
import helpers.disposeQuietly
import app.aqi.RxExtensions
import app.settings.SettingsManager
import app.ui.binding.ForSplashFragmentBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.ActivityIntents
import io.reactivex.rxjava3.disposables.Disposable
import live.weather.vitality.local.channel.forecast.R
import java.util.concurrent.TimeUnit
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainSplashFragment : HiltInjectedFragment() {
    /**
     * Set by finishSplash so the timer, delayed runnables and dialog paths, which can all fire,
     * end the splash only once.
     */
    private var splashEnded = false
    /**
     * Once assigned it is never set back to null, so startTimer starts at most one timer per
     * fragment instance; onDestroy disposes it.
     */
    private var timerDisposable: Disposable? = null
    // 0: first permission prompt, 1: after the first denial, 2: asked again from the personalized dialog
    private var permissionStage = 0
    private lateinit var viewModel: HomeViewModel
    /**
     * Latch: only the first EVENT_CONTINUE or EVENT_READY starts the timer; later ones are
     * ignored.
     */
    private var appEventHandled = false
    /**
     * Latch for EVENT_TIMER, so only one delayed finish is ever scheduled.
     */
    private var appEventDelayed = false
    /**
     * The binding is inflated without a parent on the first getBinding call and then kept for the
     * fragment's lifetime.
     */
    private val binding: Lazy<ForSplashFragmentBinding> = lazy { createBinding() }

    private fun createBinding(): ForSplashFragmentBinding {
        return ForSplashFragmentBinding.inflate(layoutInflater, null, false)
    }
    /**
     * Sent with every location request and checked in onRequestPermissionsResult to ignore results
     * for other requests.
     */
    protected val LOCATION_REQUEST_CODE = 18

    /**
     * Returns the hosting activity only when it implements SplashEndListener; otherwise null, and
     * finishSplash skips the callback.
     */
    private val splashHost: SplashEndListener?
        get() {
            val host = appCompatActivity
            if (host is SplashEndListener) return host as SplashEndListener
            return null
        }

    /**
     * Opens the link in a Custom Tab tinted with the app colors when the device supports it, else
     * hands it to a browser.
     */
    fun openLink(link: String) {
        if (ActivityIntents.canUseCustomTabs(requireContext())) {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(
                ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)!!.defaultColor
            )
            builder.setSecondaryToolbarColor(resources.getColor(R.color.colorAccent))
            builder.build().launchUrl(requireContext(), Uri.parse(link))
        } else {
            ActivityIntents.openInBrowser(requireContext(), link)
        }
    }

    /**
     * Wires Continue and builds the policy line. The placeholders are replaced by the localized
     * titles, and each title is then found in the result to place a clickable span. Example: with
     * text "Accept Terms and Privacy" and terms "Terms", termsStart is 7 and the span covers 7 to
     * 12.
     */
    private fun setupTerms() {
        getBinding().btnContinue.setDebouncedClickListener { onContinueClicked() }

        val fullText = getString(R.string.string_s_review_phrase)
        val terms = getString(R.string.string_s_terms_of_use)
        val privacy = getString(R.string.string_s_privacy_policy)

        val text = fullText
            .replace("{PlaceHolderTermsofUse}", terms)
            .replace("{PlaceHolderPrivacyPolicy}", privacy)

        val spannable = SpannableString(text)

        // Find start indices
        val termsStart = text.indexOf(terms, ignoreCase = false)
        val privacyStart = text.indexOf(privacy, ignoreCase = false)

        val termsClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openLink(AppLinks.TERMS_OF_USE_URL)
            }

            // Overrides the default link look: the span is drawn underlined in the transparent_80p
            // colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context!!, R.color.transparent_80p)
                ds.isUnderlineText = true
            }
        }

        val privacyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openLink(AppLinks.PRIVACY_POLICY_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context!!, R.color.transparent_80p)
                ds.isUnderlineText = true
            }
        }

        // Apply spans
        spannable.setSpan(termsClick, termsStart, termsStart + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacyClick, privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Apply text to TextView
        getBinding().tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        getBinding().tvPolicy.text = spannable
    }

    override fun surtic() {
    }

    fun getBinding(): ForSplashFragmentBinding = binding.value

    override fun onBackPressed(): Boolean {
        return true
    }

    /**
     * Returns the lazily inflated root, so every call yields the same view object.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return getBinding().root
    }

    /**
     * Disposing here stops a pending timer from calling finishSplash after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Stops the rotation started by showLoadingState.
        getBinding().loadingImage.clearAnimation()
        super.onDestroyView()
    }

    private fun skipSplash() {
        finishSplash(false)
    }

    private fun onDelayedFinish() {
        finishSplash()
    }

    /**
     * With permission already granted, the app skips the dialogs: it shows loading and posts
     * ACTIVITY_READY, then SPLASH_END. Otherwise it asks for permission through the rationale
     * dialog.
     */
    private fun onContinueClicked() {
        if (App.instance.hasLocationPermission()) {
            showLoadingState()
            EventBus.post(AppEvent(AppEvent.EVENT_ACTIVITY_READY))
            EventBus.post(AppEvent(AppEvent.EVENT_SPLASH_END))
        } else {
            showLocationDialog()
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose Allow or No thanks.
     */
    private fun showLocationDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.string_s_allow_access_permission)
            .setMessage(
                resources.getString(R.string.string_s_location_tip_5) + "\n" +
                        resources.getString(R.string.string_s_location_tip_4)
            )
            .setCancelable(false)
            .setPositiveButton(R.string.string_s_allow) { di, i ->
                onAllowPermissionClick(di, i)
            }
            .setNegativeButton(R.string.string_s_no_thanks) { di, i ->
                onDenyPermissionClick(di, i)
            }
            .show()
    }

    /**
     * Stage 0 makes a denial in onRequestPermissionsResult take the first-denial branch.
     */
    private fun onAllowPermissionClick(di: DialogInterface, i: Int) {
        permissionStage = 0
        requestLocationPermissions()
        di.cancel()
    }

    /**
     * Stage 1 marks that the personalized dialog is the next step; failures while showing it are
     * swallowed.
     */
    private fun onDenyPermissionClick(di: DialogInterface, i: Int) {
        permissionStage = 1
        di.cancel()
        try {
            showPersonalizedDialog()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    private fun showPersonalizedDialog() {
        permissionStage = 1
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.string_s_personalized_experience)
            .setCancelable(false)
            .setPositiveButton(R.string.string_s_allow) { di, i ->
                onPersonalizedAllowClick(di, i)
            }
            .setNegativeButton(R.string.string_s_dont_allow) { di, i ->
                onPersonalizedDenyClick(di, i)
            }
            .show()
    }

    /**
     * Stage 2 sends any further denial to the final branch of onRequestPermissionsResult, which
     * ends the splash with addLocation.
     */
    private fun onPersonalizedAllowClick(di: DialogInterface, i: Int) {
        di.dismiss()
        permissionStage = 2
        requestLocationPermissions()
    }

    /**
     * If permission was granted in the meantime, this behaves like Continue. Otherwise it posts
     * SPLASH_END and ends the splash with addLocation, so the user is sent to city search.
     */
    private fun onPersonalizedDenyClick(di: DialogInterface, i: Int) {
        if (App.instance.hasLocationPermission()) {
            showLoadingState()
            EventBus.post(AppEvent(AppEvent.EVENT_ACTIVITY_READY))
            EventBus.post(AppEvent(AppEvent.EVENT_SPLASH_END))
        } else {
            EventBus.post(AppEvent(AppEvent.EVENT_SPLASH_END))
            di.dismiss()
            finishSplash(true)
        }
    }

    /**
     * Replaces the consent panel with the spinning image; exceptions and OutOfMemoryError here are
     * swallowed.
     */
    private fun showLoadingState() {
        try {
            getBinding().lyFirstAllow.visibility = View.GONE
            getBinding().loadingImage.visibility = View.VISIBLE
            getBinding().loadingImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.sun_cool))
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    private fun onTimerTick(l: Long?) {
        finishSplash()
    }

    /**
     * Emits once, after 3000 ms, on the main thread, then calls finishSplash; errors are ignored.
     */
    private fun startTimer() {
        if (timerDisposable != null) return

        timerDisposable = io.reactivex.rxjava3.core.Observable.timer(3000, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
            { l -> onTimerTick(l) },
            { }
        )
    }

    private fun cancelTimer() {
        timerDisposable.disposeQuietly()
    }

    /**
     * There are three outcomes. Granted leads on like Continue. A first denial (stage 0) moves to
     * stage 1, stores a flag, and either asks again or shows the personalized dialog. Any later
     * denial ends with addLocation. Example: if only coarse is granted and hasLocationPermission
     * reports false, fine is denied and coarse granted, so the request repeats at stage 1; a
     * second such result then ends the splash with city search.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        if (isDetached || requestCode != LOCATION_REQUEST_CODE) {
            return
        }
        if (App.instance.hasLocationPermission()) {
            showLoadingState()
            EventBus.post(AppEvent(AppEvent.EVENT_ACTIVITY_READY))
            EventBus.post(AppEvent(AppEvent.EVENT_SPLASH_END))
        } else if (permissionStage == 0) {
            permissionStage = 1
            PreferenceHelper.getInstance().putBoolean("shared_preference_finish_permission_dialog", true, false)
            if ( ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&  ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ) {
                requestLocationPermissions()
            } else {
                showPersonalizedDialog()
            }
        } else {
            EventBus.post(AppEvent(AppEvent.EVENT_SPLASH_END))
            finishSplash(true)
        }
    }

    /**
     * Example: with launch count 0, the consent panel is shown. With launch count 3 and location
     * requested before, the splash posts SPLASH_END, shows loading and calls skipSplash after 1000
     * ms.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        AnimationUtils.loadAnimation(context, R.anim.sun_cool)
        if (SettingsManager.LaunchCounter.getLaunchCount() != 0) {
            if (App.instance.hasRequestedLocation() || App.instance.hasLocationPermission()) {
                EventBus.post(AppEvent(AppEvent.EVENT_SPLASH_END))
                showLoadingState()
                // skipSplash passes addLocation false, so no city search is opened.
                Runnable { skipSplash() }.postQuietlyDelayed(1000)
            } else {
                getBinding().lyFirstAllow.visibility = View.VISIBLE
                getBinding().loadingImage.visibility = View.VISIBLE
                setupTerms()
            }
        } else {
            getBinding().lyFirstAllow.visibility = View.VISIBLE
            getBinding().loadingImage.visibility = View.VISIBLE
            setupTerms()
        }

        // AppEvents from the bus are bound to this fragment through LifecycleBinder and routed to
        // onAppEvent.
        val observable = EventBus.observeType(AppEvent::class.java).compose(LifecycleBinder.bindToLifecycle(this))
        RxExtensions.composeWithDefault(IoScheduler, observable)
            .subscribe { appEvent: AppEvent -> this.onAppEvent(appEvent) }
    }

    /**
     * EVENT_CONTINUE or EVENT_READY starts the 3-second timer. EVENT_TIMER schedules a finish
     * after one second. Whichever reaches finishSplash first ends the splash.
     */
    private fun onAppEvent(appEvent: AppEvent) {
        val type = appEvent.type
        if (type == AppEvent.EVENT_CONTINUE || type == AppEvent.EVENT_READY) {
            if (!appEventHandled) {
                appEventHandled = true
                startTimer()
            }
        } else if (type == AppEvent.EVENT_TIMER && !appEventDelayed) {
            appEventDelayed = true
            Runnable { onDelayedFinish() }.postQuietlyDelayed(1000)
        }
    }

    /**
     * Only API 29 adds background location to the request; API 30+ and below 29 ask for fine and
     * coarse only. Exceptions and OutOfMemoryError are swallowed.
     */
    private fun requestLocationPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        LOCATION_REQUEST_CODE
                    )
                } catch (e: Exception) {
                }
            } else if (Build.VERSION.SDK_INT >= 29) {
                try {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ),
                        LOCATION_REQUEST_CODE
                    )
                } catch (e: Exception) {
                }
            } else {
                try {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        LOCATION_REQUEST_CODE
                    )
                } catch (e: Exception) {
                }
            }
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * The permission-requested mark is set on every call, even after the splash has ended. Only
     * the first call on an attached fragment does the end work: with addLocation, it shows a toast
     * and opens city search with request code 11, then it notifies the host.
     */
    fun finishSplash(addLocation: Boolean = false) {
        try {
            App.instance.setLocationPermissionRequested()

            if (!isDetached && !splashEnded) {
                if (addLocation) {
                    Toast.makeText(context, R.string.string_s_add_location, Toast.LENGTH_SHORT).show()
                    CityManagerSearchActivity.startForResult(appCompatActivity!!, 11)
                }

                // The flag is set before the host callback, so any call re-entering from it
                // returns early.
                splashEnded = true
                splashHost?.onEndSplash()
            }
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }
}
