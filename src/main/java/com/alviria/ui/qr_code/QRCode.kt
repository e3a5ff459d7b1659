/*
 * The screen shows the country flag, currency code and amount, then asks QRCodeViewModel for a
 * payment link as soon as its UI is set up. The observer turns the request's loading, success and
 * failure states into a progress bar, a QR image or a toast. The amount comes from the navigation
 * argument, while the business, country image and device id come from the injected preferences.
 * Back pops this screen and the settings button opens payment settings.
 */
package com.alviria.ui.qr_code

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentQRCodeBinding
import com.alviria.ui.base.Application
import com.alviria.ui.base.MainActivity
import com.alviria.utils.Validators1
import com.alviria.utils.loadImage
import com.alviria.utils.qrcode_generator.QRGEncoder
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * QR code payment: creates a payment link for the amount and shows it as a QR code for the
 * customer to scan.
 */
@AndroidEntryPoint
class QRCode : Hilt_QRCode<FragmentQRCodeBinding, QRCodeViewModel>(), QRCodeNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences

    private val args: QRCodeArgs by navArgs()
    private val qrCodeViewModel: QRCodeViewModel by viewModels()

    override fun getViewModel(): QRCodeViewModel {
        // The navigator is set on every call, so clicks routed through the view model always reach
        // this fragment instance.
        qrCodeViewModel.setNavigator(this)
        return qrCodeViewModel
    }

    override fun getBindingVariable(): Int = 44

    override fun getLayoutId(): Int = R.layout.fragment_q_r_code

    override fun setupUI() {
        val binding = getViewDataBinding()!!
        binding.imgCountry.loadImage(
            myPreferences.getCountryImage().toNonNullString(),
            R.mipmap.ic_united_kingdom,
            R.mipmap.ic_united_kingdom
        )
        binding.txtCountry.text = Application.currencyCode.toNonNullString()
        // The argument is shown as received, thousands commas included; only the request strips
        // them.
        binding.txtAmount.text = MainActivity.currencySymbol.toNonNullString() + args.amount
        generatePaymentLink()
    }

    override fun setupObserver() {
        qrCodeViewModel.lvGeneratePaymentLink.observe(viewLifecycleOwner) {
            // Updates that arrive when no binding is available are dropped.
            val binding = getViewDataBinding() ?: return@observe
            // Hidden first so that the progress bar shows only while the state is LOADING.
            binding.progressQrCode.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> binding.progressQrCode.visibility = View.VISIBLE
                Status.SUCCESS -> {
                    val link = it.data?.paymentMessageModel?.payment_link.toNonNullString()
                    // An empty link string shows a toast instead of a QR code.
                    if (link == "") {
                        requireContext().showToast("Payment link not received")
                    } else {
                        showQrCode(link)
                    }
                }
                else -> requireContext().showToast(
                    if (Validators1.isNullOrEmpty(it.message)) "Something went wrong!" else it.message
                )
            }
        }
    }

    /**
     * Asks the server for a payment link of the amount for the logged-in business, with the
     * business's Stripe keys and statement texts.
     */
    private fun generatePaymentLink() {
        // With no logged-in user or no selected business the request is never sent, so the screen
        // keeps its amount but shows neither progress nor a QR code.
        val business = myPreferences.getLoggedInUser()?.selected_business ?: return
        // The first value of the pair is the private key and the second the public key.
        val keys = Application.instance.getStripePaymentKey(business)
        val params = HashMap<String, String>()
        params["secretkey"] = keys.first.toNonNullString()
        params["publishkey"] = keys.second.toNonNullString()
        // Commas are removed from the amount, so "1,250.00" is sent as "1250.00".
        params["amount"] = args.amount.replace(",", "")
        params["name"] = business.name.toNonNullString()
        params["business_id"] = business.id.toNonNullString()
        params["device_id"] = myPreferences.getAndroidDeviceId().toNonNullString()
        // An empty statement description or descriptor is sent as the literal text "Test".
        params["description"] =
            if (Validators1.isNullOrEmpty(business.statement_description)) "Test" else business.statement_description.toNonNullString()
        params["descriptor"] =
            if (Validators1.isNullOrEmpty(business.statement_descriptor)) "Test" else business.statement_descriptor.toNonNullString()
        qrCodeViewModel.executeGeneratePaymentLink(params)
    }

    /**
     * Draws the link as a square QR code three quarters of the screen's shorter side.
     */
    private fun showQrCode(link: String) {
        val metrics = resources.displayMetrics
        // Integer arithmetic on the shorter side: a 1080 by 2340 screen gives 1080 * 3 / 4 = 810
        // pixels per edge.
        val dimension = minOf(metrics.widthPixels, metrics.heightPixels) * 3 / 4
        val bitmap = QRGEncoder(link, dimension).getBitmap()
        getViewDataBinding()!!.imgQrCode.setImageBitmap(bitmap)
        getViewDataBinding()!!.txtPaymentLink.text = link
    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    override fun onSettingButtonClicked() {
        findNavController().navigate(QRCodeDirections.actionQRCodeToPaymentSettings())
    }
}
