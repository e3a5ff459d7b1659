/*
 * Shows the startup screen, loads site settings into preferences and, three seconds after setup,
 * routes the user based on the stored login and user state. The view model does the network work.
 * Its three live results (business lookup, site settings, device validation) are handled by
 * observers registered in setupObserver. The timer's onFinish either navigates at once or calls
 * executeBusinessById, whose result arrives in the lvGetBusinessById observer and picks the next
 * screen. MyPreferences is shared state between these paths: the timer reads the login flag and
 * user, and the observers write the business, device registration and payment settings back into
 * it.
 */
package com.alviria.ui.splash

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.DeviceRegistration
import com.alviria.data.model.SiteSetting
import com.alviria.databinding.FragmentSplashBinding
import com.alviria.ui.base.Application
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import com.alviria.utils.Validators
import com.alviria.utils.Validators1
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class Splash : Hilt_Splash<FragmentSplashBinding, SplashViewModel>(), SplashNavigator {
    /**
     * Scoped to this fragment by viewModels(), so the same instance serves the timer, the
     * observers and getViewModel.
     */
    private val splashViewModel: SplashViewModel by viewModels()
    /**
     * Replaced by the whole list on each successful site-settings result and never appended to.
     */
    var siteSettings = ArrayList<SiteSetting>()

    @Inject
    lateinit var myPreferences: MyPreferences

    /**
     * Each call re-registers this fragment as the navigator before returning the view model.
     */
    override fun getViewModel() = splashViewModel.apply {
        setNavigator(this@Splash)
    }

    override fun getBindingVariable(): Int {
        return 48
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_splash
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
         // Clears the stored default card reader every time this view is created, before anything
         // else runs.
         myPreferences.saveDefaultCardReader(null)
            // The settings result is delivered to the tagSiteSetting observer, not returned here.
            splashViewModel.getSiteSettings()
        // The listener fires on every layout pass, so the bottom-sheet styling with
        // color_primary_2 is reapplied each time the tree lays out.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog
            dialog.setAsBottomSheet(
                requireContext(),
                ContextCompat.getColor(requireContext(), R.color.color_primary_2)
            )
        }
    }

    /** The routing timer of the shown view: a splash opened again (back online) routes once, from its new view. */
    private var timer: CountDownTimer? = null

    override fun onDestroyView() {
        // Stops a pending onFinish from navigating after the view it would route from is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun setupUI() {
        // One 3000 ms countdown with 1000 ms ticks. Only onFinish acts, once, about three seconds
        // after setup.
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // Not logged in goes to login. Otherwise the checks run in order: missing user,
                // disabled user, no selected business, then the business id. The first match wins.
                if (myPreferences.isLogin()) {
                    if (myPreferences.getLoggedInUser() == null) {
                        // A login flag with no stored user is reset so the next launch also starts
                        // at login.
                        myPreferences.setLogin(false)
                        findNavController()
                            .navigate(SplashDirections.actionSplashToLogin())
                    } else if (myPreferences.getLoggedInUser()!!.disabled) {
                        findNavController()
                            .navigate(SplashDirections.actionSplashToVerifyOtp())
                    } else if (myPreferences.getLoggedInUser()?.selected_business == null) {
                        findNavController()
                            .navigate(SplashDirections.actionSplashToBusinessDetail())
                    }
                    else {
                        // A selected business whose id converts to an empty string is treated like
                        // having no business. Any other id is looked up, and navigation then waits
                        // for the lvGetBusinessById result.
                        if (myPreferences.getLoggedInUser()?.selected_business!=null && myPreferences.getLoggedInUser()
                                ?.selected_business?.id.toNonNullString() == ""
                        )
                            findNavController()
                                .navigate(SplashDirections.actionSplashToBusinessDetail())
                        else
                            splashViewModel.executeBusinessById(myPreferences.getLoggedInUser()
                                ?.selected_business?.id.toNonNullString())
                    }
                } else {
                    findNavController()
                        .navigate(SplashDirections.actionSplashToLogin())
                }
            }
        }.start()
    }


    override fun setupObserver() {
        with(splashViewModel) {
            lvGetBusinessById.observe(this@Splash, Observer {
                val binding = viewDataBinding as FragmentSplashBinding
                // Hidden first so that any status other than LOADING leaves the progress bar off.
                binding.progressSplash.visibility = View.GONE
                when (it.status) {
                    Status.LOADING -> {
                        binding.progressSplash.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            val user = myPreferences.getLoggedInUser()
                            // The fetched business replaces the user's selected business. The user
                            // and the business are then saved separately.
                            user?.selected_business = it.data
                            myPreferences.saveLoggedInUser(user)
                            myPreferences.saveBusiness(it.data!!)
                            Log.e("defaultbank","bank "+it.data!!.default_bank)

                            // No stored access PIN leads to card payment, and a stored PIN leads
                            // to the PIN screen. For example, a null PIN converts to "" and goes
                            // to card payment.
                            if ((myPreferences.getAccessPin()).toNonNullString().equals("")) {
                                findNavController().navigate(SplashDirections.actionSplashToCardPayment())
                            }else
                                findNavController().navigate(SplashDirections.actionSplashToPin2())

                        } else {
                            // A success with no data is shown like an error, using the result's
                            // message.
                            requireContext().showToast(it.message.toNonNullString())
                        }
                    }
                    else -> {
                        requireContext().showToast(it.message.toNonNullString())
                    }
                }
            })
            tagSiteSetting.observe(this@Splash, {
                when (it.status) {
                    Status.SUCCESS -> {
                        Log.e("SiteSettingRmsResponse", "response")
                        // The unchecked cast assumes the success data is a list of SiteSetting.
                        siteSettings = it.data as ArrayList<SiteSetting>
                        // This lookup takes only the key and no list, unlike the lookups below
                        // that search it.data.
                        val bankingMaintainence: SiteSetting? = Application.instance
                            .findSetting("banking_maintenance_mode")
                        // Banking is stored as in maintenance only when the setting's value equals
                        // "enable", ignoring case. A missing setting or any other value stores
                        // false.
                        myPreferences.saveBankingInMaintenance(
                            bankingMaintainence?.value.equals(
                                "enable",
                                ignoreCase = true
                            )
                        )
                        // Each Stripe setting below is saved only when it is found and its value
                        // is not null or empty. Otherwise the value already stored in preferences
                        // is kept.
                        var siteSetting: SiteSetting? = Application.instance!!.findSetting(
                            "connect_stripe_mode",
                            it.data as List<SiteSetting>
                        )
                        if (siteSetting != null) {
                            if (!Validators.isNullOrEmpty(siteSetting!!.value))
                                myPreferences.saveStripeMode(siteSetting!!.value)
                        }
                         // The same variable is reused for each key, so every block checks only
                         // the setting found for its own key.
                         siteSetting = Application.instance!!.findSetting(
                            "connect_stripe_public_key_test",
                            it.data as List<SiteSetting>
                        )
                        if (siteSetting != null) {
                            if (!Validators.isNullOrEmpty(siteSetting!!.value))
                                myPreferences.saveConnectPublicTest(siteSetting!!.value)
                        }
                        siteSetting = Application.instance!!.findSetting(
                            "connect_stripe_public_key_live",
                            it.data as List<SiteSetting>
                        )
                        if (siteSetting != null) {
                            if (!Validators.isNullOrEmpty(siteSetting!!.value))
                                myPreferences.saveConnectStripePublicKeyLive(siteSetting!!.value)
                        }
                        siteSetting = Application.instance!!.findSetting(
                            "connect_stripe_private_key_live",
                            it.data as List<SiteSetting>
                        )
                        if (siteSetting != null) {
                            if (!Validators.isNullOrEmpty(siteSetting!!.value))
                                myPreferences.saveConnectStripePrivateKeyLive(siteSetting!!.value)
                        }
                        siteSetting = Application.instance!!.findSetting(
                            "connect_stripe_private_key_test",
                            it.data as List<SiteSetting>
                        )
                        if (siteSetting != null) {
                            if (!Validators.isNullOrEmpty(siteSetting!!.value))
                                myPreferences.saveConnectStripePrivateTest(siteSetting!!.value)
                        }
                    }
                    else -> {}
                }
            })
            lvValidateDevice.observe(this@Splash,{
                val binding = viewDataBinding as FragmentSplashBinding
                // Hidden first, as in the business observer, so only LOADING shows progress.
                binding.progressSplash.visibility = View.GONE
                when (it.status) {
                    Status.LOADING -> {
                        binding.progressSplash.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            // The registration is saved before routing, whatever its status.
                            myPreferences.saveDeviceRegistration(it.data!!)
                            // Only a non-empty status other than "approved" (compared ignoring
                            // case) goes to sign-up success. A null or empty status, like
                            // "approved" or "APPROVED", goes on to the PIN screen.
                            if (Validators1.isNullOrEmpty((it.data as DeviceRegistration).status).not() && (it.data as DeviceRegistration).status.equals("approved", ignoreCase = true).not()){
                                findNavController().navigate(SplashDirections.actionSplashToSignUpSuccess())
                            }
                            else
                                findNavController().navigate(SplashDirections.actionSplashToPin2())

                        } else {
                            requireContext().showToast(it.message.toNonNullString())
                        }
                    }
                    else -> {
                        // Every status other than LOADING and SUCCESS shows the result's message
                        // as a toast.
                        requireContext().showToast(it.message.toNonNullString())
                    }
                }
            })
        }
    }
}
