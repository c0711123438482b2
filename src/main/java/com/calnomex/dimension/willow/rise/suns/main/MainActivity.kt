/*
 * Runs the app's main screen: a settings drawer, a bottom navigation bar that shows one of two
 * overlay containers above the weather fragment or hides both, and an optional splash fragment
 * added on top at start. onCreate builds the fragments, subscribes to MainEvent to start billing
 * flows or ask for a permission, starts ad consent and then the splash; when the splash reports
 * its end, it is removed and a persisted launch counter drives one-off tips and rate prompts
 * before background work is scheduled. Purchase results flow through PurchaseListener into
 * PremiumStore, and onActivityResult hands picked locations to HomeViewModel. The companion builds
 * intents tagged with an action that handleAction logs on entry.
 */
package com.calnomex.dimension.willow.rise.suns.main

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.InterstitialAdManager
import ads.GoogleMobileAdsConsentManager
import billing.BillingListener
import billing.PurchaseHelper
import app.aqi.RxExtensions
import events.EventBus
import callback.CallbackHolder
import app.citymanager.HomeCityManagerFragment
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.material.snackbar.Snackbar
import com.google.android.ump.FormError
import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.billingktx.BillingRepository
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import com.calnomex.dimension.willow.rise.suns.service.NotificationService
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.brief.BriefAlarmScheduler
import com.calnomex.dimension.willow.rise.suns.util.AdUtils
import com.calnomex.dimension.willow.rise.suns.util.AppUtils
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import config.AppConfig
import app.core.AnalysisUtils
import app.core.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MainActivityBinding
import event.LocationEvent
import event.MainEvent
import app.event.LifecycleBinder
import events.IoScheduler
import app.main.DrawerCloseListener
import app.main.HomeViewModel
import app.main.MainFragment
import app.main.MainSettingsFragment
import app.main.MainSplashFragment
import app.main.SplashEndListener
import app.main.UnitSetDialogFragment
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import live.weather.vitality.local.channel.forecast.R
import rateus.RateUsDialog
import settings.MainThemeFragment
import app.settings.SettingsManager
import helpers.DelayedTask

/**
 * Hilt generates Hilt_MainActivity for this annotation, so the superclass and the annotation must
 * stay together.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), SplashEndListener, DrawerCloseListener {

    /**
     * Inflated with no parent on first access, which is the setContentView call in onCreate.
     */
    private val binding: MainActivityBinding by lazy { MainActivityBinding.inflate(layoutInflater, null, false) }

    /**
     * Assigned in onCreate; onActivityResult relies on onCreate having run first.
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * These three are created once in onCreate and reused by the navigation listener, so the same
     * instances are re-attached on each tab switch; they are only null before onCreate.
     */
    private var weatherFragment: MainFragment? = null
    private var themeFragment: MainThemeFragment? = null
    private var cityManagerHome: HomeCityManagerFragment? = null
    /**
     * Must be assigned before drawerListener is registered, because both listener callbacks touch
     * it.
     */
    private lateinit var drawerFragment: MainSettingsFragment
    /**
     * Non-null while the splash is shown; onBackPressed ignores back presses in that state and
     * removeSplash clears it.
     */
    private var splashFragment: MainSplashFragment? = null
    /**
     * Set by the first back press and cleared 2000 ms later; a second press inside that window
     * finishes the activity.
     */
    private var isReadyToExit: Boolean = false
    private var currentFragment: Fragment? = null

    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * initializeAdsSdk can be reached from both the consent callback and the direct check in
     * initAd, so this flag lets only the first caller through.
     */
    private val adsInitializeCalled = AtomicBoolean(false)


    /**
     * The count is incremented before it is read, so the first session that ends its splash sees 1
     * and gets the unit dialog. Example: on the third such session with no rating stored, the rate
     * dialog is posted after 500 ms; on the eighth it is posted again unless five stars were
     * given. Background work starts after whichever branch ran.
     */
    private fun handleAppLauncherNum() {
        val counter = SettingsManager.LaunchCounter
        counter.incrementLaunchCount()
        val launchCount = counter.getLaunchCount()
        //show tip
        if (launchCount == 1) {
            DelayedTask.postDelayed({ FragmentUtils.showFragment(
                UnitSetDialogFragment::class.java,
                supportFragmentManager) }, 500L)
        } else if (launchCount == 3) {
            // rate us
            if (!SettingsManager.RateStore.isRated()) {
                // Set before the 500 ms delay so a back press during that delay does not open the
                // back-press rate prompt as well.
                isShowenRateDilaog = true
                DelayedTask.postDelayed({
                    isShowenRateDilaog = true
                    RateUsDialog.show(supportFragmentManager) }, 500L)
            }
        } else if (launchCount == 4) {
            if (WidgetTipDialogFragment.shouldShow()) {
            }
        } else if (launchCount == 8) {
            if (!SettingsManager.RateStore
                    .isRatedFiveStars()) {
                DelayedTask.postDelayed({ RateUsDialog.show(supportFragmentManager) }, 500L)
            }
        }
        startServices()
    }

    /**
     * Does nothing when the repository is null, which happens when its construction in onCreate
     * threw.
     */
    fun billing(sku: String) {
        if (billingRepository != null) billingRepository?.launchBillingFlow(this, sku)
    }

    /**
     * Runs in onCreate, before this session's increment in onEndSplash, so it reads the stored
     * count. Example: after two earlier sessions that ended their splash the count is 2 and
     * consent is gathered; with 0 or 1 ads are not set up at all.
     */
    private fun initAd() {
        if (SettingsManager.LaunchCounter.getLaunchCount() > 1) {
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
            // The callback can start the SDK once consent is settled, and rebuilds the options
            // menu when a privacy options entry is required.
            googleMobileAdsConsentManager.gatherConsent(this) { formError: FormError? ->
                if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                    initializeAdsSdk()
                }

                if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                    invalidateOptionsMenu()
                }
            }
            // Consent stored from an earlier session may already allow ad requests, so the SDK can
            // start without waiting for the callback.
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                initializeAdsSdk()
            }
        }
    }

    private fun initializeAdsSdk() {
        // getAndSet returns the previous value: the first caller sees false and continues, and
        // every later caller returns here.
        if (adsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) { initializationStatus: InitializationStatus ->
            InterstitialAdManager.loadInterstitial(this@MainActivity)
        }
        // Mutes ad audio right after the initialize call, without waiting for its completion
        // callback.
        MobileAds.setAppMuted(true)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and shows two toasts; its return value is not used.
        isLoaded()
        super.onCreate(savedInstanceState)

        // This is the first access to binding, so the layout is inflated here.
        setContentView(binding.rootView)

        // Reads the action of the intent that started the activity, for analytics only.
        handleAction()
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        AppConfig.mainFlag = false
        weatherFragment = FragmentUtils.create(MainFragment::class.java)
        themeFragment = FragmentUtils.create(MainThemeFragment::class.java)
        cityManagerHome = FragmentUtils.create(HomeCityManagerFragment::class.java)
        // The tag "MainFragment" is what onBackPressed uses to find this fragment, so the two must
        // match.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container,
                weatherFragment!!,
                "MainFragment").commit()

        drawerFragment = FragmentUtils
            .create(MainSettingsFragment::class.java)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_drawer, drawerFragment, null).commit() //drawer

        // Bound to the lifecycle so the subscription ends with the activity. Type codes: 0, 4 and
        // 5 start billing for the three SKUs, 1 shows a snackbar whose action opens app settings
        // and sets isGoSetting for onStart to check; other codes are ignored.
        EventBus
            .observeType(MainEvent::class.java)
            .compose(LifecycleBinder.bindToLifecycle(this))
            .let { RxExtensions.composeWithDefault(IoScheduler, it) }
            .subscribe { i: MainEvent ->
                when (i.type) {
                    0 -> billing(AppConfig.SKU_REMOVE_ADS)
                    1 -> Snackbar.make(binding.container, R.string.string_need_permission, Snackbar.LENGTH_SHORT)
                        .setAction(R.string.string_setting) {
                            AppUtils.openAppSettings(
                                this@MainActivity)
                            isGoSetting = true
                        }
                        .show()
                    4 -> billing(AppConfig.SKU_PREMIUM)
                    5 -> billing(AppConfig.SKU_PREMIUM_REMOVE_ADS)
                }
            }

        // Ad consent starts before the splash is added, and the drawer listener is added after
        // drawerFragment exists.
        initAd()
        loadSplash()
        binding.drawerLayout.addDrawerListener(drawerListener)

        //nav button
        binding.navView.setOnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                 R.id.navigation_locations -> {
                    if (cityManagerHome != null) {
                        binding.container2.visibility = View.VISIBLE
                        binding.container3.visibility = View.GONE
                        supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.container2,
                                cityManagerHome!!,
                                "HomeCityManagerFragment").commit()
                    }
                }
                 R.id.navigation_theme -> {
                    if (themeFragment != null) {
                        binding.container2.visibility = View.GONE
                        binding.container3.visibility = View.VISIBLE
                        supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.container3,
                                themeFragment!!,
                                "MainThemeFragment").commit()
                    }
                }
                R.id.navigation_weather -> {
                    if (weatherFragment != null) {
                        binding.container2.visibility = View.GONE
                        binding.container3.visibility = View.GONE
                    }
                }
                else -> {}
            }
            true
        }

        // Any failure is printed and leaves billingRepository null, so billing() then does
        // nothing.
        try {
            billingRepository = BillingRepository(this,
                listOf(AppConfig.SKU_REMOVE_ADS, AppConfig.SKU_PREMIUM, AppConfig.SKU_PREMIUM_REMOVE_ADS),
                AppConfig.BILLING_KEY,
                false
            )
            billingRepository!!.setBillingListener(PurchaseListener())
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        newTipDialog()
    }

    /**
     * Compares a stored version code with the installed one; if the key is missing, -5 is used.
     * Example: stored 120 and installed 118 show the dialog, stored 118 shows nothing.
     */
    private fun newTipDialog() {
        try {
            val latesNewVersionCode = PreferenceHelper.getInstance().getLong("dd_new_version_code",
                -5L
            )
            val currentVersionCode = AdUtils
                .getVersionCode(this.packageName)
            if (latesNewVersionCode > currentVersionCode) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.string_new_version_title)
                val content = PreferenceHelper.getInstance().getString("dd_new_version_title", "")
                var message = PreferenceHelper.getInstance().getString("dd_new_version_message", "")
                // The check is on the stored title: when it is empty the built-in message replaces
                // any stored message.
                if (content.isNullOrEmpty()) {
                    message = this.getString(R.string.string_new_version_message)
                }
                builder.setMessage(message)
                // OK opens a market URL built from the stored package name; when no app handles
                // it, the exception is printed and nothing else happens.
                builder.setPositiveButton(R.string.ok) { di: DialogInterface?, i: Int ->
                    val forceUrl = "market://details?id=" + PreferenceHelper.getInstance().getString(
                        "dd_new_version_package_name", ""
                    )
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(forceUrl))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // When this stored flag is true, there is no cancel button and back or an outside
                // tap does not dismiss the dialog.
                val forceUpdate = PreferenceHelper.getInstance().getBoolean("dd_new_version_cancle", false)
                if (forceUpdate) {
                    builder.setCancelable(false)
                } else {
                    builder.setNegativeButton(R.string.str_sr_btn_cancel) { di: DialogInterface, i: Int -> di.cancel() }
                }
                builder.create().show()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * The extra defaults to true. When false, background work starts at once and the splash counts
     * as finished, but handleAppLauncherNum is not run, so the launch count is not incremented.
     */
    private fun loadSplash() {
        val showSplash =
            intent.getBooleanExtra(KEY_SHOW_SPLASH, true)
        if (!showSplash) {
            startServices()
            window.setBackgroundDrawable(null)
            AppConfig.isSplashFinished = true
            return
        }
        splashFragment =
            FragmentUtils.create(MainSplashFragment::class.java)
        // Added rather than replaced, so the weather fragment stays in the container underneath
        // the splash.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, splashFragment!!, null).commit()
        window.setBackgroundDrawable(null)
    }

    /**
     * Sets the drawer fragment's visibility hint to true on close and false on open.
     */
    private val drawerListener: DrawerLayout.SimpleDrawerListener =
        object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                drawerFragment.setUserVisibleHint(true)
            }

            override fun onDrawerOpened(drawerView: View) {
                drawerFragment.setUserVisibleHint(false)
            }
        }



    /**
     * Shows the nav bar and removes the splash with an exit animation; the null check makes a
     * second call do nothing beyond the first two lines.
     */
    private fun removeSplash() {
        binding.navView.visibility = View.VISIBLE
        AppConfig.isSplashFinished = true
        if (splashFragment != null) {
            supportFragmentManager.beginTransaction().setCustomAnimations(0,
                    R.anim.trans_splash_out,
                    0,
                    0)
                .remove(splashFragment!!)
                .commit()
            splashFragment = null
        }
    }

    /**
     * Maps the intent action to an analytics label; the alert action logs two events, and unknown
     * or null actions log nothing.
     */
    fun handleAction() {
        when (intent.action) {
            ACTION_NOTIFICATION -> {
                AnalysisUtils.logEvent(
                "MainApp",
                "EnterMainApp",
                "NotifyBarEnterMainApp")
            }
            ACTION_PUSH_NOTIFICATION -> {
                AnalysisUtils.logEvent(
                "MainApp",
                "EnterMainApp",
                "NotifyPushEnterMainApp")
            }
            ACTION_WEATHER_BRIEFING -> {
                AnalysisUtils.logEvent(
                "MainApp",
                "EnterMainApp",
                "DailyBrifeEnterMainApp")
            }
            ACTION_ALERT_NOTIFCATION -> {
                AnalysisUtils.logEvent(
                "MainApp",
                "EnterMainApp",
                "NotifyAlertEnter")
                AnalysisUtils.logEvent(
                "MainApp",
                "EnterMainApp",
                "DailyBrifeEnterMainApp")
            }
            ACTION_WIDGET -> {
                AnalysisUtils.logEvent(
                "MainApp",
                "EnterMainApp",
                "WidgetEnterMainApp")
            }
            Intent.ACTION_MAIN -> {
                AnalysisUtils.logEvent(
                "MainApp",
                "EnterMainApp",
                "SplashEnterMainApp")
            }
            else -> {}
        }
    }

    /**
     * Setting selectedItemId fires the item listener, so the matching container is shown again; a
     * missing key reads as 0.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    binding.navView.selectedItemId = savedInstanceState.getInt("selectedItemId")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedItemId", binding.navView.getSelectedItemId())
    }

    override fun surtic() {}

    /**
     * The splash is removed before launch counting, so tip and rate dialogs appear over the main
     * screen.
     */
    override fun onEndSplash() {
        removeSplash()
        handleAppLauncherNum()
    }

    /**
     * The stored time defaults to 0, so the first start always resets. Example: a last reset 25
     * hours ago exceeds 86,400,000 ms and clears both ad counters.
     */
    override fun onStart() {
        super.onStart()
        //每天刷新一次广告次数
        val lastRefreshTime = PreferenceHelper.getInstance().getLong(
            "dd_custom_ad_show_times_ad_request_time", 0L)
        if (System.currentTimeMillis() - lastRefreshTime > 24 * 60 * 60 * 1000) {
            //reset ad request time
            PreferenceHelper.getInstance().putInt("dd_custom_ad_show_times_native", 0,
                false)
            PreferenceHelper.getInstance().putInt("dd_custom_ad_show_times_inter", 0,
                false)
            PreferenceHelper.getInstance().putLong(
                "dd_custom_ad_show_times_ad_request_time",
                System.currentTimeMillis(), false)
        }

        // Consumes the flag set by the snackbar action, so returning from app settings with
        // location permission granted triggers one refresh.
        if (isGoSetting) {
            isGoSetting = false
            val hasLocationPermission = App.instance.hasLocationPermission()
            if (hasLocationPermission) EventBus
                .post(LocationEvent(LocationEvent.REFRESH))
        }
    }

    /**
     * The splash flag is reset so a new instance starts unfinished; Glide and ad cleanup errors
     * are caught so super.onDestroy still runs last.
     */
    override fun onDestroy() {
        binding.drawerLayout.removeDrawerListener(drawerListener)
        AppConfig.isSplashFinished = false
        try {
            Glide.get(applicationContext)
                .clearMemory()
        } catch (error: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        CallbackHolder.setCallback(null)
        try {
            InterstitialAdManager.reset()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Toggles the start drawer based on its current state.
     */
    fun switchDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START)
        } else {
            binding.drawerLayout.openDrawer(Gravity.START)
        }
    }

    override fun onCloseDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.START)
    }

    /**
     * Selecting the weather item runs the nav listener, which hides both overlay containers.
     */
    fun backToNavViewHome() {
        binding.navView.setSelectedItemId(R.id.navigation_weather)
    }

    /**
     * Set by the launch-3 path and by the back-press prompt and never cleared here, so this
     * instance shows at most one back-press rate prompt.
     */
    private var isShowenRateDilaog = false

    /**
     * Order of handling: close an open drawer, ignore back while the splash is shown, let
     * MainFragment consume it, maybe show a rate prompt, and otherwise use the press-twice exit;
     * exceptions are swallowed.
     */
    override fun onBackPressed() {
        try {
            //close drawerLayout if it is oppend;
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START)
                return
            }
        } catch (exception: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        try {
            if (splashFragment != null) {
                return
            }
            val fragment: Fragment? =
                supportFragmentManager.findFragmentByTag("MainFragment")
            if (fragment is MainFragment) {
                val handled: Boolean = fragment.onBackPressed()
                if (handled) {
                    return
                }
            }

            if (!PremiumStore.hasPurchased() && !isShowenRateDilaog) {
                val instance = SettingsManager.RateStore
                if (!instance.isRatedFiveStars()) {
                    val latestRateTime = instance.getLatestRateTime()
                    val currentTimeMillis = System.currentTimeMillis()
                    // 36 hours is 129,600,000 ms. Example: a last prompt 40 hours ago shows the
                    // dialog and records the time; 10 hours ago falls through to the exit toast.
                    if (currentTimeMillis - latestRateTime > TimeUnit.HOURS.toMillis(36)) {
                        isShowenRateDilaog = true
                        RateUsDialog.show(supportFragmentManager, true)
                        instance.setLatestRateTime(System.currentTimeMillis())
                        return
                    }
                }
            }

            //press twice again to exit
            if (!isReadyToExit) {
                isReadyToExit = true
                val toast = Toast.makeText(this,
                    getText(R.string.press_again_exit_application),
                    Toast.LENGTH_SHORT)
                toast.show()
                // After 2000 ms the next back press shows the toast again instead of finishing.
                DelayedTask.postDelayed({ isReadyToExit = false }, 2000L)
                return
            }
            finish()
        } catch (exception: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Shows the same long toast twice, its text decoded from a Base64 constant, and always returns
     * true.
     */
    fun isLoaded(): Boolean {

        Toast.makeText(this,
            String(Base64.decode("R2FtZURWQS5jb20=",
                Base64.DEFAULT)),
            Toast.LENGTH_LONG)
            .show()
        Toast.makeText(this,
            String(Base64.decode("R2FtZURWQS5jb20=",
                Base64.DEFAULT)),
            Toast.LENGTH_LONG)
            .show()
        return true
    }

    /**
     * Null until construction in onCreate succeeds; billing() and the MainEvent handler go through
     * it.
     */
    var billingRepository: BillingRepository? = null
    /**
     * Request 11 returns a location key that goes to the view model. Request 30 returns a
     * map-picked city: its name, an optional earlier city bean and coordinates defaulting to 0.0,
     * passed on as strings, e.g. 51.5 becomes "51.5".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11 && resultCode == RESULT_OK) {
            if (data == null) {
                return
            } else {
                val locationKey = data.getStringExtra("getParcelableArg")
                if (locationKey != null) {
                    viewModel.updateLocationKey(locationKey)
                }
            }
        } else if (requestCode == 30 && resultCode == RESULT_OK) {
            if (data != null) {

                val citysearchname = data.getStringExtra("mapshownamestr")
                if (citysearchname != null) {

                    val parcelableExtra: LocListBean? =
                        data.getParcelableExtra("passcitybean")
                    val latFloat = data.getDoubleExtra(
                        "maplatfloat",
                        0.0)
                    val lonfloat = data.getDoubleExtra(
                        "maplonfloat",
                        0.0)
                    val flow = viewModel.searchCity(latFloat.toString(),
                        lonfloat.toString(), citysearchname)

                    // On success the earlier city, when one was passed, is deleted so the searched
                    // city takes its place; errors are only printed.
                    flow.compose(LifecycleBinder.bindToLifecycle(this))
                        .subscribe({ bean: LocListBean ->
                        if (parcelableExtra != null) {
                            viewModel.deleteCitye(LocationListParcelable(parcelableExtra))
                        }

                    }) { e: Throwable ->
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * A nested, not inner, class, so it holds no reference to the activity.
     */
    class PurchaseListener : BillingListener {
        /**
         * Stores the price string of each SKU into orderId, purchaseToken and productId in that
         * order; a SKU absent from the map stores null.
         */
        override fun onPricesLoaded(iapKeyPrices: Map<String, String>) {
            PremiumStore.orderId = iapKeyPrices[AppConfig.SKU_REMOVE_ADS]
            PremiumStore.purchaseToken = iapKeyPrices[AppConfig.SKU_PREMIUM]
            PremiumStore.productId = iapKeyPrices[AppConfig.SKU_PREMIUM_REMOVE_ADS]
        }

        /**
         * Remove-ads sets only the ad flag, premium only the VIP flag and the combined SKU both;
         * any other product id is ignored.
         */
        override fun onPurchaseRestored(purchaseInfo: PurchaseHelper.PurchaseInfo) {
            val productId = purchaseInfo.productId
            if (productId == AppConfig.SKU_REMOVE_ADS) {
                AnalysisUtils.logEvent("NewProductRestored")
                PremiumStore.setRemoveAds(true)
            } else {
                if (productId == AppConfig.SKU_PREMIUM) {
                    AnalysisUtils.logEvent("NewProductRestoredPremium")
                    PremiumStore.setVipFeature(true)
                } else if (productId == AppConfig.SKU_PREMIUM_REMOVE_ADS) {
                    AnalysisUtils
                        .logEvent("NewProductRestoredPremiumRemove")
                    PremiumStore.setRemoveAds(true)
                    PremiumStore.setVipFeature(true)
                }
            }
        }

        /**
         * Same mapping as restore, with different analytics event names.
         */
        override fun onPurchased(purchaseInfo: PurchaseHelper.PurchaseInfo) {
            val productId = purchaseInfo.productId
            if (productId == AppConfig.SKU_REMOVE_ADS) {
                AnalysisUtils.logEvent("NewProductPurchased")
                PremiumStore.setRemoveAds(true)
            } else {
                if (productId == AppConfig.SKU_PREMIUM) {
                    AnalysisUtils.logEvent("NewProductPurchasedPremium")
                    PremiumStore.setVipFeature(true)
                } else if (productId == AppConfig.SKU_PREMIUM_REMOVE_ADS) {
                    AnalysisUtils
                        .logEvent("NewProductPurchasedPremiumRemove")
                    PremiumStore.setRemoveAds(true)
                    PremiumStore.setVipFeature(true)
                }
            }
        }
    }

    /**
     * Set by the snackbar settings action and cleared in onStart.
     */
    private var isGoSetting = false

    companion object {

        /**
         * Intent extra read by loadSplash; when absent the splash is shown.
         */
        const val KEY_SHOW_SPLASH =
            "HANDLER_ACTION_SPLASH_SHOW"

        /**
         * The action values below are the ones handleAction matches.
         */
        const val ACTION_NOTIFICATION =
            "HANDLER_ACTION_NOTIFY"

        const val ACTION_PUSH_NOTIFICATION =
            "HANDLER_ACTION_PUSH_NOTIFY"

        const val ACTION_ALERT_NOTIFCATION =
            "HANDLER_ACTION_ALARM_NOTIFY"

        const val ACTION_WIDGET =
            "HANDLER_ACTION_WIDGET"

        const val ACTION_WEATHER_BRIEFING =
            "HANDLER_ACTION_BRIEF"

        fun launch(
            context: Context,
            action: String
        ) {
            // Uses createIntent, so the started activity sees the given action in handleAction.
            context.startActivity(createIntent(context, action))
        }

        fun createIntent(
            context: Context,
            action: String
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.action = action
            return intent
        }

        /**
         * NEW_TASK with CLEAR_TASK starts a fresh task with this activity at its root. With
         * request code 0, intents of the same action share one PendingIntent that UPDATE_CURRENT
         * refreshes, while different actions get separate ones.
         */
        fun createPendingIntent(
            context: Context,
            action: String
        ): PendingIntent {
            val intent = createIntent(context, action)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return PendingIntent.getActivity(context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }


    /**
     * The remote update is scheduled only once location was requested before, and the location
     * push plus brief alarms only while the daily weather setting is on.
     */
    private fun startServices() {
        NotificationService.start(this)
        RemoteUpdateManager.schedulePeriodicTasks()
        if (App.instance.hasRequestedLocation()) RemoteUpdateManager.scheduleRemoteUpdate(false)
        if (SettingsManager
                .isDailyWeatherOn()
        ) {
            RemoteUpdateManager.scheduleLocationPush()
            BriefAlarmScheduler.resetSchedule(this)
        }
    }
}
