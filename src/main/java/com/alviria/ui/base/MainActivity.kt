/*
 * Hosts the app's single navigation graph and keeps the shared chrome in step with it: a bottom
 * tab bar, an optional title header, the status bar colour and a no-internet card. A
 * destination-change listener decides which tab is highlighted and whether the bar shows. Click
 * listeners on each tab's icon, text and container all navigate to that tab's destination. Three
 * local broadcasts drive the rest: a connectivity flag toggles the card, an offline flag opens
 * NoInternetActivity and its OK result reloads the current screen, and a session-out signal wipes
 * preferences and resets the stack to login.
 */
package com.alviria.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.Printer
import com.alviria.databinding.ActivityMainBinding
import com.alviria.ui.caxton_module.CaxTonCardAndBank
import com.alviria.utils.LogUtils
import com.alviria.utils.Validators
import com.alviria.utils.changeStatusBarColor
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.toNonNullString
import com.alviria.utils.printer.AidlUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject

@AndroidEntryPoint
open class MainActivity : Hilt_MainActivity() {

    /**
     * Assigned first in onCreate. The receivers, click handlers and destination listener all reach
     * views through it, so they depend on onCreate having run.
     */
    lateinit var mainActivityMainBinding: ActivityMainBinding
    lateinit var navController: NavController
    /**
     * Screen size in pixels. It stays null until setListener reads the display metrics, and
     * getHeightOfTheScreen turns that null into 0.
     */
    var height: Int? = null
    var width: Int? = null
    /**
     * Filled by checkPrinterConnectivity from preferences and read again by the worker thread that
     * method starts.
     */
    private var defaultPrinter : Printer?=null
    /**
     * Guards the one-time registration in onResume. It is never reset, so only a new activity
     * instance registers again.
     */
    private var receiversRegistered = false
    /**
     * Hilt injects this during super.onCreate. The destination listener, the session-out receiver
     * and the printer check all read it, so none of them may run before that.
     */
    @Inject
    lateinit var myPreferences: MyPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initNavigationGraph. The destination listener it adds is
        // called at once for the start destination and changes bar and header visibility through
        // this binding.
        mainActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainActivityMainBinding.root)
        initNavigationGraph()
        // setListener also records the screen size, so getHeightOfTheScreen reports 0 until this
        // call has run.
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Receivers are registered on the first resume and removed only in onDestroy, so they keep
        // receiving while the activity is paused; LocalBroadcastManager keeps every registration,
        // so registering again on later resumes would deliver each broadcast several times.
        if (receiversRegistered) return
        receiversRegistered = true
        LocalBroadcastManager.getInstance(this).registerReceiver(
            networkChangeReceiver,
            IntentFilter("NetworkChange")
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            internetBroadcastReceiver,
            IntentFilter("INTERNET_RECEIVER")
        )

        LocalBroadcastManager.getInstance(this).registerReceiver(
            sessionOutBroadcastReceiver,
            IntentFilter("session_out")
        )

    }

    /**
     * Matches the one-time registration in onResume, so all three receivers stop together with the
     * activity they reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(internetBroadcastReceiver)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(sessionOutBroadcastReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkChangeReceiver)
    }

    /**
     * The card is hidden only when IS_HAS_THE_INTERNET is present and true. A null intent, a
     * missing extra or false all show it. For example, an intent with no extras at all shows the
     * card.
     */
    private val internetBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.hasExtra("IS_HAS_THE_INTERNET") && intent.getBooleanExtra(
                    "IS_HAS_THE_INTERNET",
                    false
                )
            ) {
                mainActivityMainBinding.cardNoInternet.visibility = View.GONE
            } else {
                mainActivityMainBinding.cardNoInternet.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Preferences are cleared before navigating. Popping up to navigation_graph inclusive empties
     * the whole back stack, so once login opens, back cannot return to a signed-in screen.
     */
    private val sessionOutBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            myPreferences.login = false
            myPreferences.clear()
            val navOptions =
                NavOptions.Builder().setPopUpTo(R.id.navigation_graph, true).build()
            navController.navigate(R.id.login, null, navOptions)
        }
    }

    /**
     * A missing isConnected extra counts as offline. Each offline broadcast launches
     * NoInternetActivity through resultLauncher. Any exception from reading the intent or
     * launching is caught and printed, so onReceive itself never throws.
     */
    var networkChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val isOnline = intent.getBooleanExtra("isConnected", false)
                if (!isOnline) {
                    val intent1 = Intent(this@MainActivity, NoInternetActivity::class.java)
                    resultLauncher.launch(intent1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initNavigationGraph() {
        navController = this.findNavController(R.id.nav_host_fragment)
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.navigation_graph)
        // Passing intent.extras makes the launching intent's extras the arguments of the start
        // destination.
        navController.setGraph(graph, intent.extras)

        val activity = this
        // Every change first hides the header and paints the status bar white. Those are the
        // defaults that the branches below override, for example splash and login.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            visibleHeader(isVisible = false)
            activity.changeStatusBarColor(ContextCompat.getColor(activity, R.color.white))
            // The device id is stored the first time a destination changes while the saved value,
            // after toNonNullString, is empty. Later changes keep the stored id.
            if (myPreferences.androidDeviceId.toNonNullString() == "") {
                myPreferences.androidDeviceId = Settings.Secure.getString(
                    activity.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            }
            // The five tab destinations show the bar and highlight their own tab. Of those five,
            // only R.id.activities reaches the inner else branch. Every other destination hides
            // the bar.
            when (destination.id) {
                R.id.cardPayment, R.id.menu, R.id.activities, R.id.earning, R.id.caxTonCardAndBank -> {
                    if (destination.id==R.id.cardPayment){
                        homePageSelect()
                    }else if (destination.id==R.id.menu){
                        menuPageSelect()
                    }else if (destination.id==R.id.earning){
                        earningPageSelect()
                    }else if (destination.id==R.id.caxTonCardAndBank){
                        accountPageSelect()
                    }else{
                        activityPageSelect()
                    }
                    mainActivityMainBinding.rlBottom.visibility = View.VISIBLE
                }
                else -> {
                    if (destination.id==R.id.splash || destination.id==R.id.login){
                        // This runs after the white colour set above, so splash and login end up
                        // with color_primary_2.
                        activity.changeStatusBarColor(ContextCompat.getColor(activity, R.color.color_primary_2), false)
                    }
                    mainActivityMainBinding.rlBottom.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Besides the size read, this wires the tabs. For each tab, the icon, the text and the
     * container all navigate to the same destination id, so retargeting a tab means changing all
     * three listeners.
     */
    private fun setListener() {

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        height = displayMetrics.heightPixels
        width = displayMetrics.widthPixels

        mainActivityMainBinding.imgNoInternet.setSafeOnClickListener {
            mainActivityMainBinding.cardNoInternet.visibility = View.GONE
        }

        mainActivityMainBinding.imgBack.setSafeOnClickListener {
            navController.navigateUp()
        }

        mainActivityMainBinding.imgHome.setSafeOnClickListener {
            navController.navigate(R.id.cardPayment)
        }

        mainActivityMainBinding.constHome.setSafeOnClickListener {
            navController.navigate(R.id.cardPayment)
        }

        mainActivityMainBinding.txtHome.setSafeOnClickListener {
            navController.navigate(R.id.cardPayment)
        }

        mainActivityMainBinding.imgPayment.setSafeOnClickListener {
            val bundle = Bundle()
            // This is the only tab listener that passes arguments. It opens the same cardPayment
            // destination as home, tagged with from_payment_type set to from_card_reader.
            bundle.putString("from_payment_type", "from_card_reader")
            navController.navigate(R.id.cardPayment,bundle)
        }

        mainActivityMainBinding.imgMenu.setSafeOnClickListener {
            navController.navigate(R.id.menu)
        }

        mainActivityMainBinding.constAccount.setSafeOnClickListener {
            navController.navigate(R.id.caxTonCardAndBank)
        }

        mainActivityMainBinding.imgAccount.setSafeOnClickListener {
            navController.navigate(R.id.caxTonCardAndBank)
        }

        mainActivityMainBinding.txtAccount.setSafeOnClickListener {
            navController.navigate(R.id.caxTonCardAndBank)
        }

        mainActivityMainBinding.constMenu.setSafeOnClickListener {
            navController.navigate(R.id.menu)
        }
        mainActivityMainBinding.txtMenu.setSafeOnClickListener {
            navController.navigate(R.id.menu)
        }

        mainActivityMainBinding.txtActivity.setSafeOnClickListener {
            navController.navigate(R.id.activities)
        }
        mainActivityMainBinding.constActivity.setSafeOnClickListener {
            navController.navigate(R.id.activities)
        }
        mainActivityMainBinding.imgActivity.setSafeOnClickListener {
            navController.navigate(R.id.activities)
        }
        mainActivityMainBinding.txtEarning.setSafeOnClickListener {
            navController.navigate(R.id.earning)
        }
        mainActivityMainBinding.constEarning.setSafeOnClickListener {
            navController.navigate(R.id.earning)
        }
        mainActivityMainBinding.imgEarning.setSafeOnClickListener {
            navController.navigate(R.id.earning)
        }
    }

    /**
     * The title is applied only when showing the header. Hiding leaves the old text in txtTitle,
     * and calling with the defaults simply hides the header.
     */
    fun visibleHeader(title : String = "" ,isVisible : Boolean = false){
        if (isVisible){
            mainActivityMainBinding.constHeader.visibility = View.VISIBLE
            mainActivityMainBinding.txtTitle.text = title
        }else{
            mainActivityMainBinding.constHeader.visibility = View.GONE
        }
    }

    /**
     * Each of the five PageSelect methods shows the bar, sets isActivated true on one tab's icon
     * and text, and sets it false on the other four pairs. State-list drawables keyed on the
     * activated state therefore show exactly one highlighted tab. Adding a tab means updating all
     * five methods.
     */
    fun homePageSelect(){
        mainActivityMainBinding.rlBottom.visibility = View.VISIBLE
        mainActivityMainBinding.txtHome.isActivated = true
        mainActivityMainBinding.imgHome.isActivated = true
        mainActivityMainBinding.txtActivity.isActivated = false
        mainActivityMainBinding.imgActivity.isActivated = false
        mainActivityMainBinding.txtMenu.isActivated = false
        mainActivityMainBinding.imgMenu.isActivated = false
        mainActivityMainBinding.txtAccount.isActivated = false
        mainActivityMainBinding.imgAccount.isActivated = false
        mainActivityMainBinding.imgEarning.isActivated = false
        mainActivityMainBinding.txtEarning.isActivated = false
    }

    /**
     * Same pattern as homePageSelect, with the earning pair activated.
     */
    fun earningPageSelect(){
        mainActivityMainBinding.rlBottom.visibility = View.VISIBLE
        mainActivityMainBinding.txtHome.isActivated = false
        mainActivityMainBinding.imgHome.isActivated = false
        mainActivityMainBinding.txtActivity.isActivated = false
        mainActivityMainBinding.imgActivity.isActivated = false
        mainActivityMainBinding.txtMenu.isActivated = false
        mainActivityMainBinding.imgMenu.isActivated = false
        mainActivityMainBinding.txtAccount.isActivated = false
        mainActivityMainBinding.imgAccount.isActivated = false
        mainActivityMainBinding.imgEarning.isActivated = true
        mainActivityMainBinding.txtEarning.isActivated = true
    }

    /**
     * Same pattern as homePageSelect, with the account pair activated.
     */
    fun accountPageSelect(){
        mainActivityMainBinding.rlBottom.visibility = View.VISIBLE
        mainActivityMainBinding.txtHome.isActivated = false
        mainActivityMainBinding.imgHome.isActivated = false
        mainActivityMainBinding.txtActivity.isActivated = false
        mainActivityMainBinding.imgActivity.isActivated = false
        mainActivityMainBinding.txtMenu.isActivated = false
        mainActivityMainBinding.imgMenu.isActivated = false
        mainActivityMainBinding.txtAccount.isActivated = true
        mainActivityMainBinding.imgAccount.isActivated = true
        mainActivityMainBinding.imgEarning.isActivated = false
        mainActivityMainBinding.txtEarning.isActivated = false
    }

    /**
     * Same pattern as homePageSelect, with the activity pair activated.
     */
    fun activityPageSelect(){
        mainActivityMainBinding.rlBottom.visibility = View.VISIBLE
        mainActivityMainBinding.txtHome.isActivated = false
        mainActivityMainBinding.imgHome.isActivated = false
        mainActivityMainBinding.txtActivity.isActivated = true
        mainActivityMainBinding.imgActivity.isActivated = true
        mainActivityMainBinding.txtMenu.isActivated = false
        mainActivityMainBinding.imgMenu.isActivated = false
        mainActivityMainBinding.txtAccount.isActivated = false
        mainActivityMainBinding.imgAccount.isActivated = false
        mainActivityMainBinding.imgEarning.isActivated = false
        mainActivityMainBinding.txtEarning.isActivated = false
    }

    /**
     * Same pattern as homePageSelect, with the menu pair activated.
     */
    fun menuPageSelect(){
        mainActivityMainBinding.rlBottom.visibility = View.VISIBLE
        mainActivityMainBinding.txtHome.isActivated = false
        mainActivityMainBinding.imgHome.isActivated = false
        mainActivityMainBinding.txtActivity.isActivated = false
        mainActivityMainBinding.imgActivity.isActivated = false
        mainActivityMainBinding.txtMenu.isActivated = true
        mainActivityMainBinding.imgMenu.isActivated = true
        mainActivityMainBinding.txtAccount.isActivated = false
        mainActivityMainBinding.imgAccount.isActivated = false
        mainActivityMainBinding.imgEarning.isActivated = false
        mainActivityMainBinding.txtEarning.isActivated = false
    }

    /**
     * printerStatus is set to 1 before anything else, and only the socket probe can later lower it
     * to 0. With no saved default printer nothing more happens. Matching uses lowercase
     * substrings. For example, a name such as "ABC 88 H" lowercases to "abc 88 h", contains "88
     * h", and is probed at its ip on port 9100. The work runs on a new thread because the probe
     * blocks on a socket connect, which Android forbids on the main thread.
     */
    fun checkPrinterConnectivity(){
        try {
            Application.instance.printerStatus = 1
            defaultPrinter = myPreferences.defaultPrint
            if (defaultPrinter != null) {
                Thread {
                    if (!Validators.isNullOrEmpty(defaultPrinter!!.printer_model_name.toNonNullString().lowercase()) && defaultPrinter!!.printer_model_name.toNonNullString().lowercase().contains("88 h")) {
                        checkPrinterIP(defaultPrinter!!.ip, 9100)
                    } else if (!Validators.isNullOrEmpty(defaultPrinter!!.printer_model_name.toNonNullString()) && defaultPrinter!!.printer_model_name.toNonNullString().lowercase().contains("sunmi") || defaultPrinter!!.printer_model_name.toNonNullString().lowercase().contains("t2")) {
                        // The service connection is requested only when AidlUtil reports no
                        // connection, so repeated checks skip it while connected.
                        if (!AidlUtil.getInstance().isConnect()) {
                            AidlUtil.getInstance().connectPrinterService(this)
                        }
                    } else if (!Validators.isNullOrEmpty(defaultPrinter!!.printer_model_name.toNonNullString().lowercase()) && (defaultPrinter!!.printer_model_name.toNonNullString().lowercase().contains("pos-80") || defaultPrinter!!.printer_model_name.toNonNullString().lowercase().contains("pos 80") || defaultPrinter!!.printer_model_name.toNonNullString().lowercase().contains("yoke4") || defaultPrinter!!.printer_model_name.toNonNullString().lowercase().contains("kp80") || defaultPrinter!!.printer_model_name.toNonNullString().lowercase().contains("kp-80"))) {
                        // These printer models need no connection check here
                    }
                }.start()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Blocks for at most timeoutInMs (2000 ms). sock.use closes the socket whether connect
     * succeeds or throws. A reachable host sets printerStatus to 1. Any IOException, including a
     * connect timeout, sets it to 0. It is open so that subclasses can replace the probe, and
     * callers must keep it off the main thread.
     */
    open fun checkPrinterIP(ip: String?, port: Int) {
        LogUtils.e("Cheking iP ")
        try{
            val sockaddr = InetSocketAddress(ip, port)
            val sock = Socket()
            val timeoutInMs = 2000
            LogUtils.e("Cheking iP inside")
            sock.use { it.connect(sockaddr, timeoutInMs) }
            LogUtils.e("IP Exists true")
            Application.instance.printerStatus = 1
        }catch (ioException: IOException){
            Application.instance.printerStatus = 0
            LogUtils.e("Cheking iP socket exception")
            ioException.printStackTrace()
            LogUtils.e(ioException.message)
        }
    }

    /**
     * Registered in a property initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. Only RESULT_OK triggers a reload. Any other
     * result leaves the current screen as it is.
     */
    var resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // The nav host lookup only acts as a guard: when it is absent, nothing is
                // reloaded.
                val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    ?: return@registerForActivityResult
                // The current screen is opened again in its own place, so it reloads after coming
                // back online (detaching and re-attaching the nav host, a layout fragment, gave it
                // no new view).
                val entry = navController.currentBackStackEntry ?: return@registerForActivityResult
                // For example, on destination X with arguments A, this pops X inclusive and pushes
                // a fresh X with A. The stack depth stays the same and the screen gets a new view.
                navController.navigate(entry.destination.id, entry.arguments,
                    NavOptions.Builder().setPopUpTo(entry.destination.id, true).build())
            }
        }

    fun navigateToPaymentSetting() {
        navController.navigate(R.id.paymentSettings)
    }

    /**
     * The default is an empty bundle, so unlike imgPayment this carries no from_payment_type tag.
     */
    fun navigateToAmountSelection(bundle: Bundle = Bundle()) {
        navController.navigate(R.id.cardPayment, bundle)
    }

    /**
     * Returns 0 until setListener has stored the height. Width is only logged here, never
     * returned.
     */
    fun getHeightOfTheScreen(): Int {
        Log.e("widthwidthwidthwidth", "widthwidthwidth $width height $height")
        return height ?: 0
    }

    /**
     * Back is consumed in one case only. The nav host's first child must be CaxTonCardAndBank, its
     * pager must be on page index 2, its wallet adapter must hold more than one item, and the
     * wallet list must be hidden. Back then re-shows the list, the lifetime balance and the wallet
     * label, and hides the wallet detail. In every other case, including a list that is already
     * visible, default back handling runs.
     */
    override fun onBackPressed() {
        val fragment = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val openedFragment = fragment?.childFragmentManager?.fragments
        Log.e("openedFragment","openedFragment $openedFragment")
        if (fragment == null) {
            super.onBackPressed()
            return
        }
        val fragments = fragment.childFragmentManager.fragments

        // Only the first child fragment of the nav host is checked. Other children never get this
        // handling.
        if (fragments.isNotEmpty() && fragment.childFragmentManager.fragments[0] is CaxTonCardAndBank) {
            val accountFragment = fragment.childFragmentManager.fragments[0] as CaxTonCardAndBank
            if (accountFragment.viewPager != null && accountFragment.viewPager!!.currentItem == 2) {
                if (accountFragment.issuingCardList!!.caxTonWalletListAdapter.itemCount > 1) {
                    if (accountFragment.issuingCardList!!.rv_wallet_list!!.visibility == View.GONE) {
                        accountFragment.issuingCardList!!.rv_wallet_list!!.visibility = View.VISIBLE
                        accountFragment.issuingCardList!!.txt_life_time_balance!!.visibility = View.VISIBLE
                        accountFragment.issuingCardList!!.txt_wallet.visibility = View.VISIBLE
                        accountFragment.issuingCardList!!.const_wallet_detail!!.visibility = View.GONE
                    } else {
                        super.onBackPressed()
                    }
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        /**
         * A single mutable value shared through the companion. It starts as "£", and any
         * assignment changes it for all readers in the app.
         */
        var currencySymbol: String = "£"
    }
}
