/*
 * A chain of steps, each started from the previous one's callback. startReaderFlow reuses the
 * connected reader or discovers readers. onReadersFound, or a tap on a listed reader, calls
 * connectReader. onReaderConnected asks the view model for a payment intent. Its observer
 * retrieves that intent on the terminal, then collectPaymentMethod, processPayment and
 * capturePayment follow, and the capture observer ends in onPaymentCaptured. Reader SDK answers
 * come back through runOnUi, which drops them once the view is gone. Failures from these callbacks
 * and observers go to showFailure, whose retry restarts at startReaderFlow. The terminal is set up
 * once per process, and activeScreen lets its listener reach whichever screen is showing.
 */
package com.alviria.ui.card_reader_payment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.SelectedBusiness
import com.alviria.databinding.FragmentCardReaderPaymentBinding
import com.alviria.di.AppModule
import com.alviria.ui.base.Application
import com.alviria.ui.base.MainActivity
import com.alviria.utils.format
import com.alviria.utils.loadImage
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.BluetoothReaderListener
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryMethod
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Takes a card payment through a Stripe Terminal reader: finds the readers (Bluetooth, or the
 * phone itself for tap to pay), connects the chosen one, creates the payment intent on the
 * server, collects and confirms the card on the reader, captures the payment on the server and
 * opens the success screen. Opened from the connect flow (isFromConnect) it only connects the
 * reader and goes back.
 */
@AndroidEntryPoint
class CardReaderPayment :
    Hilt_CardReaderPayment<FragmentCardReaderPaymentBinding, CardReaderPaymentViewModel>(),
    CardReaderPaymentNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val args: CardReaderPaymentArgs by navArgs()
    private val cardReaderPaymentViewModel: CardReaderPaymentViewModel by viewModels()

    /**
     * Created in setupUI before discovery can start, so onReadersFound always finds it set.
     */
    private lateinit var cardReaderStripeAdapter: CardReaderStripeAdapter
    /**
     * Null when the logged-in user has no selected business; setupUI then stops early, and both
     * server steps return without doing anything.
     */
    private var selectedBusiness: SelectedBusiness? = null
    /**
     * Kept so a search still running is reused instead of started twice, and so onDestroyView can
     * cancel it.
     */
    private var discoveryCancelable: Cancelable? = null
    /**
     * Kept only so onDestroyView can cancel a card collection that is still waiting.
     */
    private var collectCancelable: Cancelable? = null

    companion object {
        /** The payment screen currently shown; the app-lifetime terminal listener reports to it. */
        private var activeScreen: WeakReference<CardReaderPayment>? = null
    }

    /** The intent being paid; its id is sent for the capture. */
    private var currentPaymentIntent: PaymentIntent? = null

    /** True from a connect request until its answer, so repeated reader updates connect once. */
    private var isConnecting = false

    /** Total in pounds, as passed in (commas removed); 0 when opened to connect only. */
    private var totalAmount = 0f

    override fun getViewModel(): CardReaderPaymentViewModel {
        // The navigator is set again on every call, so the view model always points at the current
        // fragment instance.
        cardReaderPaymentViewModel.setNavigator(this)
        return cardReaderPaymentViewModel
    }

    override fun getBindingVariable(): Int = 10

    override fun getLayoutId(): Int = R.layout.fragment_card_reader_payment

    override fun setupUI() {
        val binding = getViewDataBinding()!!
        // Registered before the terminal or any reader is touched, so a disconnect during the
        // start of the flow is reported on this screen.
        activeScreen = WeakReference(this)
        selectedBusiness = myPreferences.getLoggedInUser()?.selected_business
        // For example, "1,250.50" becomes "1250.50" and then 1250.5; text that does not parse
        // gives 0 instead of throwing.
        totalAmount = args.amount.replace(",", "").toFloatOrNull() ?: 0f
        binding.imgCountry.loadImage(
            myPreferences.getCountryImage().toNonNullString(),
            R.mipmap.ic_united_kingdom,
            R.mipmap.ic_united_kingdom
        )
        binding.txtCountry.text = Application.currencyCode.toNonNullString()
        binding.txtAmount.text =
            if (args.isFromConnect) getString(R.string.connect)
            else MainActivity.currencySymbol.toNonNullString() + totalAmount.format()
        binding.txtRetry.visibility = View.GONE

        // The handler ignores the first argument and connects the tapped reader; connectReader
        // itself ignores taps while another connection is pending.
        cardReaderStripeAdapter = CardReaderStripeAdapter(requireContext(), emptyList()) { _, reader ->
            connectReader(reader)
        }
        binding.rvReaders.adapter = cardReaderStripeAdapter

        // Without a business there is no location id or business id for a connection, so neither
        // the terminal nor discovery is started.
        if (selectedBusiness == null) {
            showFailure("No business selected")
            return
        }
        // Must run before startReaderFlow, which goes straight to Terminal.getInstance().
        initTerminal()
        startReaderFlow()
    }

    override fun setupObserver() {
        cardReaderPaymentViewModel.paymentIntent.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showStatus("Creating payment…", true)
                Status.SUCCESS -> {
                    // A blank client secret counts as a failure, because the terminal cannot
                    // retrieve an intent without one.
                    val clientSecret = it.data?.paymentIntentModel?.client_secret.toNonNullString()
                    if (clientSecret == "") showFailure("Payment could not be created")
                    else retrievePaymentIntent(clientSecret)
                }
                else -> showFailure(it.message.toNonNullString())
            }
        }
        // A successful capture is the only path to onPaymentCaptured and the success screen.
        cardReaderPaymentViewModel.lvCapturePaymentIntent.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showStatus("Completing payment…", true)
                Status.SUCCESS -> onPaymentCaptured()
                else -> showFailure(it.message.toNonNullString())
            }
        }
    }

    /**
     * The connection token comes from the server for the business's Stripe location; it is fetched
     * off the main thread because the reader SDK asks for it on its own thread. The terminal lives
     * as long as the app, so the business is read when a token is asked for, not when it is set up
     * (the merchant may have changed business or logged in again since).
     */
    private fun initTerminal() {
        // A second payment screen reuses the terminal from the first init, together with the token
        // provider and listener set up then.
        if (Terminal.isInitialized()) return
        Terminal.initTerminal(
            requireContext().applicationContext,
            LogLevel.NONE,
            object : ConnectionTokenProvider {
                override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
                    // Read on each token request rather than captured at init, for the reason
                    // given above.
                    val business = Application.instance.myPreferences.getLoggedInUser()?.selected_business
                    val locationId = business?.s_location_id.toNonNullString()
                    val businessId = business?.id.toNonNullString()
                    // execute() blocks, so it runs on a new thread, and the SDK callback is
                    // answered from that thread.
                    Thread {
                        try {
                            val apiService = AppModule.provideApiService(
                                AppModule.provideRetrofit(
                                    AppModule.provideOkHttpClientWithTokens(),
                                    AppModule.provideBaseUrl()
                                )
                            )
                            val response = apiService.fetchConnectionTokenCall(locationId, businessId).execute()
                            val secret = response.body()?.secret.toNonNullString()
                            // Both a success status and a non-blank secret are needed; anything
                            // else is reported as a token failure.
                            if (response.isSuccessful && secret != "") callback.onSuccess(secret)
                            else callback.onFailure(ConnectionTokenException("Failed to fetch connection token"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            callback.onFailure(ConnectionTokenException("Failed to fetch connection token"))
                        }
                    }.start()
                }
            },
            object : TerminalListener {
                override fun onUnexpectedReaderDisconnect(reader: Reader) {
                    // Returns quietly when no payment screen is registered or the registered one
                    // has been collected.
                    val screen = activeScreen?.get() ?: return
                    screen.runOnUi { screen.showFailure("Card reader disconnected") }
                }
            }
        )
    }

    /**
     * A reader that is still connected is used again; otherwise the readers are searched for.
     */
    private fun startReaderFlow() {
        // Hidden first, so a retry does not leave the link showing while the flow runs again.
        getViewDataBinding()?.txtRetry?.visibility = View.GONE
        val connectedReader = Terminal.getInstance().connectedReader
        if (connectedReader != null) {
            onReaderConnected(connectedReader)
        } else {
            discoverReaders()
        }
    }

    private fun discoverReaders() {
        // A search that is still running keeps reporting readers; a second one would be refused.
        if (discoveryCancelable?.isCompleted == false) {
            showStatus("Select a card reader", false)
            return
        }
        // Tap to pay searches with LOCAL_MOBILE, otherwise Bluetooth scanning; the same flag picks
        // the connect call later.
        showStatus(if (args.isFromTap2Pay) "Preparing tap to pay…" else "Searching for card readers…", true)
        val config = DiscoveryConfiguration(
            0,
            if (args.isFromTap2Pay) DiscoveryMethod.LOCAL_MOBILE else DiscoveryMethod.BLUETOOTH_SCAN,
            false
        )
        discoveryCancelable = Terminal.getInstance().discoverReaders(
            config,
            object : DiscoveryListener {
                // May be called many times as readers come and go; each call carries the whole
                // current list.
                override fun onUpdateDiscoveredReaders(readers: List<Reader>) {
                    runOnUi { onReadersFound(readers) }
                }
            },
            object : Callback {
                // A search that ends normally changes nothing on screen; the status set by
                // onReadersFound stays.
                override fun onSuccess() {}

                override fun onFailure(e: TerminalException) {
                    runOnUi { showFailure(e.errorMessage) }
                }
            }
        )
    }

    /**
     * Lists the readers; tap to pay and the reader used last time connect without a tap.
     */
    private fun onReadersFound(readers: List<Reader>) {
        // Runs before the empty check, so an empty update also clears the rows shown.
        cardReaderStripeAdapter.updateReaders(readers)
        if (readers.isEmpty()) return
        showStatus("Select a card reader", false)
        val lastReader = Application.instance.lastConnectedReader
        // Auto-connect is skipped while a connection is pending or a reader is already connected;
        // the list above still refreshes.
        if (isConnecting || Terminal.getInstance().connectedReader != null) return
        // Tap to pay takes the first reader found. Bluetooth connects on its own only to the
        // reader whose serial number matches the one stored after the last connection, and to none
        // when nothing is stored.
        val autoReader = if (args.isFromTap2Pay) readers.first()
        else readers.firstOrNull { lastReader != "" && it.serialNumber == lastReader }
        if (autoReader != null) {
            // The id, or the serial number when the id is null, marks the row as selected before
            // the list is redrawn.
            cardReaderStripeAdapter.selectedId = autoReader.id ?: autoReader.serialNumber
            cardReaderStripeAdapter.updateReaders(readers)
            connectReader(autoReader)
        }
    }

    private fun connectReader(reader: Reader) {
        if (isConnecting) return
        // Only one reader can be connected; while one is, it is the one used.
        val connectedReader = Terminal.getInstance().connectedReader
        if (connectedReader != null) {
            onReaderConnected(connectedReader)
            return
        }
        isConnecting = true
        showStatus("Connecting to ${reader.label ?: reader.serialNumber.toNonNullString()}…", true)
        // The same location field the token provider reads, taken from the business loaded in
        // setupUI.
        val locationId = selectedBusiness?.s_location_id.toNonNullString()
        val readerCallback = object : ReaderCallback {
            override fun onSuccess(reader: Reader) {
                isConnecting = false
                runOnUi { onReaderConnected(reader) }
            }

            override fun onFailure(e: TerminalException) {
                isConnecting = false
                runOnUi { showFailure(e.errorMessage) }
            }
        }
        // Tap to pay connects the phone as the reader; otherwise a Bluetooth reader connects with
        // a listener that handles no reader events.
        if (args.isFromTap2Pay) {
            Terminal.getInstance().connectLocalMobileReader(
                reader,
                ConnectionConfiguration.LocalMobileConnectionConfiguration(locationId),
                readerCallback
            )
        } else {
            Terminal.getInstance().connectBluetoothReader(
                reader,
                ConnectionConfiguration.BluetoothConnectionConfiguration(locationId),
                object : BluetoothReaderListener {},
                readerCallback
            )
        }
    }

    private fun onReaderConnected(reader: Reader) {
        // The stored serial number is what onReadersFound matches next time to connect without a
        // tap.
        Application.instance.lastConnectedReader = reader.serialNumber.toNonNullString()
        // In connect mode the flow ends here: no payment intent is created and the screen pops.
        if (args.isFromConnect) {
            requireContext().showToast("Card reader connected")
            findNavController().popBackStack()
        } else {
            createPaymentIntent()
        }
    }

    /**
     * The amount goes in pence, so 12.50 is sent as 1250, for a card-present intent that is
     * captured after the reader confirms it.
     */
    private fun createPaymentIntent() {
        val business = selectedBusiness ?: return
        val param = HashMap<String, String>()
        // Commas are removed after formatting, so any grouping that format adds does not reach the
        // server.
        param["amount"] = totalAmount.times(100).format().toNonNullString().replace(",", "")
        param["currency"] = Application.currencyCode.toNonNullString()
        // Same rule as capturePayment: a business with connect_service set is sent as "connect",
        // and every other business as "merchant".
        param["transaction_type"] = if (!business.connect_service) "merchant" else "connect"
        param["stripe_secrete_key"] = Application.instance.getStripePaymentKey(business).first.toNonNullString()
        param["business_id"] = business.id.toNonNullString()
        param["payment_method_types"] = "card_present"
        // With manual capture, processPayment only confirms the card, which is why a separate
        // server capture follows.
        param["capture_method"] = "manual"
        param["device_id"] = myPreferences.getAndroidDeviceId().toNonNullString()
        cardReaderPaymentViewModel.executePaymentIntent(param)
    }

    private fun retrievePaymentIntent(clientSecret: String) {
        showStatus("Preparing the card reader…", true)
        // The server's client secret is turned into the terminal's own PaymentIntent object, which
        // the collect and process calls need.
        Terminal.getInstance().retrievePaymentIntent(clientSecret, object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) {
                runOnUi { collectPaymentMethod(paymentIntent) }
            }

            override fun onFailure(e: TerminalException) {
                runOnUi { showFailure(e.errorMessage) }
            }
        })
    }

    private fun collectPaymentMethod(paymentIntent: PaymentIntent) {
        showStatus(if (args.isFromTap2Pay) "Tap the card on the back of the phone" else "Insert, tap or swipe the card", true)
        collectCancelable = Terminal.getInstance().collectPaymentMethod(paymentIntent, object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) {
                runOnUi { processPayment(paymentIntent) }
            }

            override fun onFailure(e: TerminalException) {
                runOnUi { showFailure(e.errorMessage) }
            }
        })
    }

    private fun processPayment(paymentIntent: PaymentIntent) {
        showStatus("Processing payment…", true)
        // Confirms the collected card on the reader; the payment still needs the server capture
        // before onPaymentCaptured runs.
        Terminal.getInstance().processPayment(paymentIntent, object : PaymentIntentCallback {
            override fun onSuccess(paymentIntent: PaymentIntent) {
                runOnUi { capturePayment(paymentIntent) }
            }

            override fun onFailure(e: TerminalException) {
                runOnUi { showFailure(e.errorMessage) }
            }
        })
    }

    private fun capturePayment(paymentIntent: PaymentIntent) {
        val business = selectedBusiness ?: return
        // Stored so onPaymentCaptured can record this intent's id as the transaction.
        currentPaymentIntent = paymentIntent
        val param = HashMap<String, String>()
        param["payment_intent_id"] = paymentIntent.id.toNonNullString()
        param["business_id"] = business.id.toNonNullString()
        param["transaction_type"] = if (!business.connect_service) "merchant" else "connect"
        param["stripe_secrete_key"] = Application.instance.getStripePaymentKey(business).first.toNonNullString()
        cardReaderPaymentViewModel.executeCapturePaymentIntent(param)
    }

    private fun onPaymentCaptured() {
        val myApp = Application.instance
        // Null if no intent was stored, which happens only when capturePayment returned early.
        myApp.transactionId = currentPaymentIntent?.id
        myApp.paymentSuccess = true
        myApp.startPaymentSuccessSound()
        // The total goes on in pounds, the same value that was shown, not the pence value sent to
        // the server.
        findNavController().navigate(
            CardReaderPaymentDirections.actionCardReaderPaymentToPaymentSuccess(
                "CARD_READER_PAYMENT_SUCCESS",
                totalAmount = totalAmount
            )
        )
    }

    private fun showStatus(message: String, isBusy: Boolean) {
        // After the view is destroyed the binding is null, and the update is dropped.
        val binding = getViewDataBinding() ?: return
        binding.txtStatus.text = message
        binding.progressReader.visibility = if (isBusy) View.VISIBLE else View.GONE
    }

    /**
     * Shows the reason and offers to try again; a failed payment also plays the decline sound.
     */
    private fun showFailure(message: String) {
        val binding = getViewDataBinding() ?: return
        binding.txtStatus.text = if (message == "") "Something went wrong!" else message
        binding.progressReader.visibility = View.GONE
        binding.txtRetry.visibility = View.VISIBLE
        // In connect mode no payment was attempted, so the failed-payment sound is skipped.
        if (!args.isFromConnect) Application.instance.startPaymentFailedSound()
    }

    /** The reader SDK answers on its own threads; views are only touched on the main thread. */
    private fun runOnUi(block: () -> Unit) {
        activity?.runOnUiThread {
            // Checked on the main thread when the block runs, so callbacks that arrive after the
            // view is torn down are dropped.
            if (isAdded && getViewDataBinding() != null) block()
        }
    }

    override fun onRetryClicked() {
        // If the reader is still connected, this goes straight to a new payment intent; otherwise
        // it searches for readers again.
        startReaderFlow()
    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        // Cleared only while it still points here, so a newer payment screen that already
        // registered stays registered.
        if (activeScreen?.get() === this) activeScreen = null
        // Only unfinished operations are cancelled, and the cancel result is ignored either way.
        discoveryCancelable?.takeIf { !it.isCompleted }?.cancel(object : Callback {
            override fun onSuccess() {}
            override fun onFailure(e: TerminalException) {}
        })
        collectCancelable?.takeIf { !it.isCompleted }?.cancel(object : Callback {
            override fun onSuccess() {}
            override fun onFailure(e: TerminalException) {}
        })
        // Runs after the cancels, while this fragment's fields are still in place.
        super.onDestroyView()
    }
}
