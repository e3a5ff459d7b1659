/*
 * Holds the app-wide state of this Android app: its singleton handle, preference-backed payment
 * keys, a site-settings list, printer reachability flags and preloaded notification sounds.
 * onCreate runs first, after Hilt injection, and sets up networking, the device id, the push
 * token, the singleton and every media player. callRmsSiteSettingApi fills siteSettings
 * asynchronously, and copies selected entries into MyPreferences. getStripePaymentKey later reads
 * those stored keys back to pick a private and public key pair.
 */
package com.alviria.ui.base

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.provider.Settings
import android.util.Log
import android.util.Pair
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.stripe.stripeterminal.TerminalApplicationDelegate
import com.alviria.R
import com.alviria.custom_view.discretescrollview.DiscreteScrollViewOptions
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.Printer
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.model.SiteSetting
import com.alviria.data.network.ApiEndPoints
import com.alviria.data.network.NetworkInterceptor
import com.alviria.utils.LogUtils
import com.alviria.utils.Validators
import com.alviria.utils.printer.ZoneRichPrinter
import com.alviria.utils.toNonNullString
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@HiltAndroidApp
class Application : Hilt_Application() {

    /**
     * Static access point; instance throws until onCreate has assigned ourInstance, so it must not
     * be read before the application is created.
     */
    companion object {
        var ourInstance: Application? = null
        val instance: Application
            get() = ourInstance!!
        var context: Context? = null
            private set
        /**
         * Companion defaults; inside the class the instance property currencySymbol below shadows
         * this one.
         */
        var currencySymbol: String = "£"
        var currencyCode: String = "GBP"

        var RESTAURANT_ID: String? = null
    }

    /**
     * Mutable fields shared across screens; nothing here resets them, so each value stays until a
     * caller overwrites it.
     */
    var merchantLogo: Bitmap? = null
    var transactionId: String? = null
    var restaurantLogo: Bitmap? = null
    var cardBrand: String? = null
    var cardNumber: String? = null
    var paymentSuccess: Boolean? = null
    /**
     * One preloaded player per sound; each stays null if MediaPlayer.create fails, which is why
     * every start and stop checks for null.
     */
    private var mp: MediaPlayer? = null
    private var delayedOrderMP: MediaPlayer? = null
    private var paymentSuccessMP: MediaPlayer? = null
    private var paymentFailedMP: MediaPlayer? = null
    private var newMessageMP: MediaPlayer? = null

    var file_account_opener_doc_front: File? = null
    var file_account_opener_doc_back: File? = null
    var file_account_owner_doc_front: File? = null
    var file_account_owner_doc_back: File? = null
    var isS700Device = false
    var isPaymentLinkSent = false

    /**
     * Returns an empty-safe string even when no country image was stored.
     */
    val countryImage: String
        get() = myPreferences.countryImage.toNonNullString()

    val currencySymbol: String
        get() = MainActivity.currencySymbol

    /**
     * Filled by Hilt during super.onCreate(), so it may only be used after that call.
     */
    @Inject
    lateinit var myPreferences: MyPreferences

    /**
     * Replaced wholesale on each successful site-settings response; starts empty, so findSetting
     * returns null until then.
     */
    var siteSettings: ArrayList<SiteSetting> = ArrayList()
    // 0 false, 1 true, -1 default
    var printerStatus = -1
    /**
     * Uses the same encoding as printerStatus and is written by checkPrinterIPStatus.
     */
    var checkPrinterStatus = -1
    var lastConnectedReader = ""

    override fun onCreate() {
        // Must come first: Hilt injects myPreferences here and the Stripe Terminal delegate needs
        // the created application.
        super.onCreate()
        TerminalApplicationDelegate.onCreate(this)
        // Builds the HTTP client off the main thread so startup is not held up by it.
        object : Thread() {
            override fun run() {
                initializeApi()
            }
        }.start()

        // Stores the per-device Settings.Secure.ANDROID_ID in preferences on every launch.
        myPreferences.setAndroidDeviceId(
            Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )
        getFirebaseToken()
        DiscreteScrollViewOptions.init(this)
        // Assigned only after injection, so code reaching instance sees a usable myPreferences.
        ourInstance = this
        context = applicationContext
        initOrderSoundMP()
        initPaymentFailedMP()
        initPaymentSuccessMP()
        initDelayedOrderSoundMP()
        initNewMessageSoundMP()
    }

    /**
     * Initialises Firebase and asks for the messaging token; a failed task is silently ignored and
     * a successful one is only logged.
     */
    private fun getFirebaseToken() {
        FirebaseApp.initializeApp(this)
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.token.addOnCompleteListener(
            OnCompleteListener { task: Task<String?> ->
                if (!task.isSuccessful) return@OnCompleteListener
                val token = task.result
                Log.e("tokentokentoken", "token $token")
            })
    }

    /**
     * Suspends until a TCP connect to ip:port finishes or fails, then returns the shared
     * checkPrinterStatus: 1 if reachable (or if ip is empty), 0 on an IOException.
     */
    suspend fun checkPrinterIPStatus(
        ip: String?,
        port: Int
    ): Int {
        var exists = false
        LogUtils.e("Cheking iP ")
        // Runs the blocking socket work on the IO dispatcher in a fresh MainScope, not the
        // caller's scope.
        val check = MainScope().async(Dispatchers.IO) {
            if (Validators.isNullOrEmpty(ip!!)) {
                checkPrinterStatus = 1
            } else {
                var socket: Socket? = null
                try {
                    val socketAddress: SocketAddress = InetSocketAddress(ip, port)
                    socket = Socket()
                    LogUtils.e("Cheking iP inside")
                    // Waits at most 2000 ms, so an unreachable printer costs about two seconds
                    // before the status becomes 0.
                    socket.connect(socketAddress, 2000)
                    exists = true
                    LogUtils.e("IP Exists $exists")
                    checkPrinterStatus = 1
                    socket.close()
                } catch (e: IOException) {
                    checkPrinterStatus = 0
                    if (socket != null)
                        try {
                            socket.close()
                        } catch (ex: Exception) {
                            e.printStackTrace()
                        }
                    LogUtils.e("Cheking iP socket exception")
                    e.printStackTrace()
                    LogUtils.e(e.message)
                }
            }
        }
        // Waits for the IO job, so the returned field already holds this call's result.
        check.await()
        return checkPrinterStatus
    }

    /**
     * Each init creates the player from a raw resource; the stop methods call these again after
     * releasing a player.
     */
    private fun initOrderSoundMP(){
        mp = MediaPlayer.create(this,R.raw.notification)
    }
    private fun initDelayedOrderSoundMP(){
        delayedOrderMP = MediaPlayer.create(this,R.raw.delayed_order)
    }

    private fun initPaymentSuccessMP() {
        paymentSuccessMP = MediaPlayer.create(this, R.raw.payment_approval_sound)
    }
    private fun initNewMessageSoundMP() {
        newMessageMP = MediaPlayer.create(this, R.raw.new_message)
    }

    private fun initPaymentFailedMP() {
        paymentFailedMP = MediaPlayer.create(this, R.raw.decline_sound)
    }

    /**
     * Starts from the current position; after a natural finish MediaPlayer restarts from the
     * beginning.
     */
    fun startPaymentSuccessSound(){
        if (paymentSuccessMP != null) {
            paymentSuccessMP!!.start()
            paymentSuccessMP!!.setVolume(100f,100f)
        }
    }

    /**
     * Only acts while playing: a released player cannot be restarted, so after stop, reset and
     * release a new one is created for the next start.
     */
    fun stopPaymentSuccessSound(){
        if (paymentSuccessMP != null) {
            if (paymentSuccessMP!!.isPlaying) {
                paymentSuccessMP!!.stop()
                paymentSuccessMP!!.reset()
                paymentSuccessMP!!.release()
                initPaymentSuccessMP()
            }
        }
    }
    fun startPaymentFailedSound(){
        if (paymentFailedMP != null) {
            paymentFailedMP!!.start()
            paymentFailedMP!!.setVolume(100f,100f)
        }
    }

    fun stopPaymentFailedSound(){
        if (paymentFailedMP != null) {
            if (paymentFailedMP!!.isPlaying) {
                paymentFailedMP!!.stop()
                paymentFailedMP!!.reset()
                paymentFailedMP!!.release()
                initPaymentFailedMP()
            }
        }
    }

    /**
     * Same effect as assigning isPaymentLinkSent directly.
     */
    fun setPaymentLinkSent1(paymentLinkSent: Boolean) {
        isPaymentLinkSent = paymentLinkSent
    }

    /**
     * Every AndroidNetworking request uses this client: one-minute connect, read and write
     * timeouts, full body logging, then NetworkInterceptor.
     */
    private fun initializeApi() {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(NetworkInterceptor())
            .build()

        AndroidNetworking.initialize(
            applicationContext,
            okHttpClient
        )
    }

    /**
     * Fetches all site settings unpaginated ("nopaginate"=1) as a SiteSetting list; the outer
     * catch only covers exceptions while building or enqueuing the request, while HTTP and parse
     * failures arrive in onError.
     */
    fun callRmsSiteSettingApi() {
        try {
            LogUtils.e("Fetching Site Settings")
            AndroidNetworking
                .get(ApiEndPoints.UBSIDI_BASE_URL() + ApiEndPoints.SITESETTINGRMS)
                .addQueryParameter(
                    "nopaginate",
                    "1"
                )
                .build()
                .getAsObjectList(
                    SiteSetting::class.java,
                    object : ParsedRequestListener<ArrayList<SiteSetting>?> {
                        override fun onResponse(response: ArrayList<SiteSetting>?) {
                            Log.e("SiteSettingRmsResponse", "" + response)
                            // Replaces the whole list, so the field findSetting below and the
                            // response list give the same result.
                            siteSettings = response!!
                            val setting = findSetting("banking_maintenance_mode")
                            // Banking maintenance is true only when the setting exists and its
                            // value is "enable" in any letter case; a missing setting saves false.
                            myPreferences.saveBankingInMaintenance(setting != null && setting.value.equals("enable", true))
                            // Each Stripe value is saved only when present and non-empty, so an
                            // absent or blank entry leaves the previously stored value unchanged.
                            val stripeMode = findSetting("connect_stripe_mode", response)
                            if (stripeMode != null && !Validators.isNullOrEmpty(stripeMode.value))
                                myPreferences.saveStripeMode(stripeMode.value)

                            val stripePublicKeyTest = findSetting("connect_stripe_public_key_test", response)
                            if (stripePublicKeyTest != null && !Validators.isNullOrEmpty(stripePublicKeyTest.value))
                                myPreferences.saveConnectPublicTest(stripePublicKeyTest.value)

                            val publicKeyLive = findSetting("connect_stripe_public_key_live", response)
                            if (publicKeyLive != null && !Validators.isNullOrEmpty(publicKeyLive.value))
                                myPreferences.saveConnectStripePublicKeyLive(publicKeyLive.value)

                            val privateKeyLive = findSetting("connect_stripe_private_key_live", response)
                            if (privateKeyLive != null && !Validators.isNullOrEmpty(privateKeyLive.value))
                                myPreferences.saveConnectStripePrivateKeyLive(privateKeyLive.value)

                            val privateKeyTest = findSetting("connect_stripe_private_key_test", response)
                            if (privateKeyTest != null && !Validators.isNullOrEmpty(privateKeyTest.value))
                                myPreferences.saveConnectStripePrivateTest(privateKeyTest.value)
                            }
                        // Only logs; siteSettings and stored preferences keep their earlier
                        // values.
                        override fun onError(anError: ANError?) {
                            if (anError != null) {
                                anError.printStackTrace()
                                Log.e(
                                    "SiteSettingRmsResponse",
                                    "Error fetching site settings: " + anError.errorCode + " body " +
                                            anError.errorBody + " detail " + anError.errorDetail
                                )
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Looks up by building a SiteSetting that carries only the key and using indexOf, so a match
     * depends on how SiteSetting defines equality; the first equal element wins.
     */
    fun findSetting(key: String?): SiteSetting? {
        val lookupKey = SiteSetting()
        lookupKey.key = key
        val index = siteSettings.indexOf(lookupKey)
        if (index == -1) return null
        // indexOf never returns an out-of-range index, so once index is not -1 this always returns
        // the element.
        return if (siteSettings.isNotEmpty() && siteSettings.size - 1 >= index) {
            siteSettings[index]
        } else null
    }

    /**
     * Same lookup as above but over a list the caller supplies instead of siteSettings.
     */
    fun findSetting(key: String?, siteSettings: List<SiteSetting>): SiteSetting? {
        val lookupKey = SiteSetting()
        lookupKey.key = key
        val index = siteSettings.indexOf(lookupKey)
        if (index == -1)
            return null
        return if (siteSettings.isNotEmpty() && siteSettings.size - 1 >= index)
            siteSettings[index]
        else null
    }

    /**
     * Returns Pair(private, public). Example: a business with a non-empty s_account_id,
     * connect_service true and a stored live public key gets the live pair even when stripeMode is
     * "test".
     */
    fun getStripePaymentKey(merchantBusiness: SelectedBusiness): Pair<String, String> {
        val stripeMode = myPreferences.stripeMode

        val privateKey: String
        val publicKey: String
        if (!Validators.isNullOrEmpty(merchantBusiness.s_account_id.toNonNullString()) &&
            merchantBusiness.connect_service &&
            !Validators.isNullOrEmpty(myPreferences.connectStripePublicKeyLive)
        ) {
            privateKey = myPreferences.connectStripePrivateKeyLive
            publicKey = myPreferences.connectStripePublicKeyLive
        } else if (stripeMode.equals("live", true)) {
            privateKey = myPreferences.connectStripePrivateKeyLive
            publicKey = myPreferences.connectStripePublicKeyLive
        } else {
            privateKey = myPreferences.connectStripePrivateTest
            publicKey = myPreferences.connectPublicTest
        }
        return Pair(privateKey, publicKey)
    }

    /**
     * Returns the given printer object as passed, without using printer.
     */
    fun connectZonerich(zoneRichPrinter: ZoneRichPrinter?, printer: Printer?): ZoneRichPrinter? {
        return zoneRichPrinter
    }
}
