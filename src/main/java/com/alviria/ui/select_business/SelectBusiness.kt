/*
 * Lets the user pick one of their businesses, registers the device against it, and routes to the
 * next screen based on the registration result. setupUI restores the saved business from
 * MyPreferences, wires the done button, and requests both the business list and a device
 * registration for the saved business. setupObserver reacts to three LiveData streams from the
 * view model. selectedBusiness and selectedBusinessId are shared by the adapter callback, the list
 * observer and the click handler. isDoneButtonClicked separates the startup registration from a
 * button-driven one, and only the button-driven one saves the selection and calls navigate.
 */
package com.alviria.ui.select_business

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alviria.R
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.DeviceRegistration
import com.alviria.data.model.SelectedBusiness
import com.alviria.databinding.FragmentSelectBusinessBinding
import com.alviria.ui.base.Application
import com.alviria.ui.base.BaseFragment
import com.alviria.ui.base.MainActivity
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import com.alviria.utils.Validators1
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Also acts as the navigator that the view model calls back into, registered in getViewModel.
 */
@AndroidEntryPoint
class SelectBusiness : Hilt_SelectBusiness<FragmentSelectBusinessBinding, SelectBusinessViewModel>(),
    SelectBusinessNavigator {
    
    /**
     * Scoped to this fragment through the viewModels() delegate, so it survives configuration
     * changes with the fragment.
     */
    private val selectBusinessViewModel: SelectBusinessViewModel by viewModels()
    
    @Inject
    lateinit var myPreferences: MyPreferences
    
    /**
     * Assigned only in initAdapter; the list observer writes to it, so a SUCCESS arriving before
     * initAdapter runs would throw on the uninitialized lateinit.
     */
    private lateinit var selectBusinessAdapter: SelectBusinessAdapter
    /**
     * An empty string means nothing is chosen yet, which the done button checks before
     * registering.
     */
    private var selectedBusinessId: String = ""
    /**
     * Stays default-constructed until a saved, listed or tapped business replaces it; its
     * default_bank and country are what get persisted after registration.
     */
    private var selectedBusiness: SelectedBusiness = SelectedBusiness()
    private val args: SelectBusinessArgs by navArgs()
    /**
     * True only between a done-button registration request and its success, so the startup
     * registration never triggers navigation.
     */
    private var isDoneButtonClicked: Boolean = false
    
    override fun getBindingVariable(): Int = 46
    
    override fun getLayoutId(): Int = R.layout.fragment_select_business
    
    override fun getViewModel(): SelectBusinessViewModel {
        // Re-registers this fragment as navigator every time the base class asks for the view
        // model.
        selectBusinessViewModel.setNavigator(this)
        return selectBusinessViewModel
    }
    
    /**
     * All initializations, UI-dependent scripts and other set
     * ups should be done here
     */
    override fun setupUI() {
        // Cleared first so a recreated view does not keep a previous choice if the saved user has
        // no business.
        selectedBusinessId = ""
        if (myPreferences.loggedInUser != null && myPreferences.loggedInUser!!.selected_business != null) {
            selectedBusiness = myPreferences.loggedInUser!!.selected_business!!
            selectedBusinessId = selectedBusiness.id.toNonNullString()
        }
        
        viewDataBinding!!.lbSelectBusiness.setBackGroundTint(R.color.color_primary)
        initAdapter()
        // Registration uses the current id, device id and FCM token; the save and navigate steps
        // wait for lvDeviceRegistration.
        viewDataBinding!!.lbSelectBusiness.setOnClickListener {
            
            if (selectedBusinessId != "") {
                isDoneButtonClicked = true
                selectBusinessViewModel.executeDeviceRegistration(
                    selectedBusinessId.toNonNullString(),
                    myPreferences.androidDeviceId.toNonNullString(),
                    myPreferences.userFCMToken.toNonNullString()
                )
            } else {
                requireContext().showToast("Please select business")
            }
        }
        // Loads the list that the lvBusinessList observer uses for auto-selection and the adapter.
        selectBusinessViewModel.executeBusinessList()
        
        //For registration
        isDoneButtonClicked = false
        // The startup registration uses the saved business id with the flag false, so its success
        // only stores the returned DeviceRegistration.
        selectBusinessViewModel.executeDeviceRegistration(
            myPreferences.loggedInUser?.selected_business?.id.toNonNullString(),
            myPreferences.androidDeviceId.toNonNullString(),
            myPreferences.userFCMToken.toNonNullString()
        )
    }
    
    /**
     * All observers observing data should be triggered here
     */
    override fun setupObserver() {
        
        selectBusinessViewModel.lvBusinessList.observe(this) {
            // Both views are hidden first, and each status then shows only the view it needs.
            viewDataBinding!!.rvSelectBusiness.setVisibility(View.GONE)
            viewDataBinding!!.shimmerSelect.setVisibility(View.GONE)
            when (it.status) {
                Status.SUCCESS -> {
                    if (!it.data.isNullOrEmpty()) {
                        viewDataBinding!!.rvSelectBusiness.setVisibility(View.VISIBLE)
                        // A single business is auto-selected and the click is simulated. For
                        // example, a list holding only id "7" sets selectedBusinessId to "7" and
                        // runs the done handler, which registers "7" with no tap. The click runs
                        // before the adapter receives the list.
                        if (!it.data.isNullOrEmpty() && it.data?.size == 1) {
                            selectedBusinessId = it.data[0].id.toNonNullString()
                            selectedBusiness = it.data[0]
                            viewDataBinding!!.lbSelectBusiness.performClick()
                        } else if (selectedBusinessId.toNonNullString() != "") {
                            val selectedBusinessArray = it.data?.filter {
                                it.id == selectedBusinessId
                            }
                            if (selectedBusinessArray.isNullOrEmpty().not()) {
                                selectedBusiness = selectedBusinessArray!![0]
                                selectedBusinessId = selectedBusiness.id.toNonNullString()
                            }
                        }
                        // The adapter always gets the whole list after selection is resolved;
                        // notifyDataSetChanged redraws every row.
                        selectBusinessAdapter.selectBusinessList = it.data.toMutableList()
                        selectBusinessAdapter.notifyDataSetChanged()
                        
                    }
                }
                
                Status.LOADING -> {
                    viewDataBinding!!.shimmerSelect.setVisibility(View.VISIBLE)
                }
                
                else -> {
                
                }
            }
        }
        
        selectBusinessViewModel.lvValidateDevice.observe(this) {
            
            // On success with data, the status is forced to "approved" for two hard-coded login
            // emails before saving. Other users route by status: non-empty and not approved goes
            // to sign-up success, while approved or empty goes home. Null data or any non-loading,
            // non-success status goes to sign-up success.
            viewDataBinding!!.progressSelectBusiness.setVisibility(View.GONE)
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                
                        if (myPreferences.loggedInUser?.login_email != "test@example.com") {
                            if (myPreferences.loggedInUser?.login_email == "store.reviewer@example.com") {
                                it.data?.status = "approved"
                            }
                        } else {
                            it.data?.status = "approved"
                        }
                        
                        myPreferences.saveDeviceRegistration(it.data!!)
                        
                        // Users with the two hard-coded emails skip the status check and always go
                        // home.
                        if (myPreferences.loggedInUser?.login_email != "test@example.com" && myPreferences.loggedInUser?.login_email != "store.reviewer@example.com") {
                            if (Validators1.isNullOrEmpty(it.data?.status).not()) {
                                if (it.data?.status.equals("approved", ignoreCase = true).not()) {
                                    val navAction =
                                        SelectBusinessDirections.actionSelectBusinessToSignUpSuccess()
                                    findNavController().navigate(navAction)
                                } else {
                                    val navAction =
                                        SelectBusinessDirections.actionSelectBusinessToHome2()
                                    findNavController().navigate(navAction)
                                }
                            } else {
                                val navAction =
                                    SelectBusinessDirections.actionSelectBusinessToHome2()
                                findNavController().navigate(navAction)
                            }
                        } else {
                            val navAction = SelectBusinessDirections.actionSelectBusinessToHome2()
                            findNavController().navigate(navAction)
                        }
                    } else {
                        val navAction =
                            SelectBusinessDirections.actionSelectBusinessToSignUpSuccess()
                        findNavController().navigate(navAction)
                    }
                }
                
                Status.LOADING -> {
                    viewDataBinding!!.progressSelectBusiness.setVisibility(View.VISIBLE)
                }
                
                else -> {
                    val navAction = SelectBusinessDirections.actionSelectBusinessToSignUpSuccess()
                    findNavController().navigate(navAction)
                }
            }
        }
        
        selectBusinessViewModel.lvDeviceRegistration.observe(this) {
            
            // Every successful registration result is saved, whether it came from startup or from
            // the button, with the same status override as lvValidateDevice.
            viewDataBinding!!.progressSelectBusiness.setVisibility(View.GONE)
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        if (myPreferences.loggedInUser?.login_email != "test@example.com") {
                            if (myPreferences.loggedInUser?.login_email == "store.reviewer@example.com") {
                                it.data?.status = "approved"
                            }
                        } else {
                            it.data?.status = "approved"
                        }
                        myPreferences.saveDeviceRegistration(it.data!!)
                    }
                    // The flag is reset immediately so a later startup-style emission cannot
                    // navigate a second time.
                    if (isDoneButtonClicked) {
                        isDoneButtonClicked = false
                        val loggedInUser = myPreferences.loggedInUser
                        // The chosen business is written into the cached user object before that
                        // user is saved again further down.
                        loggedInUser?.selected_business = selectedBusiness
                        myPreferences.saveBusiness(selectedBusiness)
                        myPreferences.saveBankDetail(selectedBusiness.default_bank)
                        // When the business has no country, the in-memory symbol and code fall
                        // back to "£" and "GBP". saveCurrencySymbol still receives the null
                        // symbol.
                        MainActivity.currencySymbol = (
                            selectedBusiness.country?.currency_symbol ?: "£"
                        )
                        myPreferences.saveCurrencySymbol(selectedBusiness.country?.currency_symbol)
                        Application.currencyCode = selectedBusiness.country?.currency_code ?: "GBP"
                        myPreferences.saveLoggedInUser(loggedInUser)
                        // When changing business, the progress bar is shown only if the shimmer is
                        // hidden, so the two indicators never overlap. navigate is then deferred
                        // to a coroutine on the fragment's lifecycle scope. Inside launch, it
                        // still refers to the Resource, because the launch lambda's receiver is
                        // CoroutineScope.
                        if (args.isFromChangeBusiness) {
                            
                            if (viewDataBinding!!.shimmerSelect.visibility == View.GONE) {
                                viewDataBinding!!.progressSelectBusiness.setVisibility(View.VISIBLE)
                            }
                            
                            lifecycleScope.launch {
                                navigate(it)
                                if (viewDataBinding!!.shimmerSelect.visibility == View.GONE) {
                                    viewDataBinding!!.progressSelectBusiness.setVisibility(View.GONE)
                                }
                            }
                        } else {
                            navigate(it)
                        }
                    }
                }
                
                Status.LOADING -> {
                    if (viewDataBinding!!.shimmerSelect.visibility == View.GONE) {
                        viewDataBinding!!.progressSelectBusiness.setVisibility(View.VISIBLE)
                    }
                }
                
                else -> {
                    // Any other status shows the Resource's message as a toast and does not
                    // navigate.
                    requireContext().showToast(it.message)
                }
            }
        }
        
    }
    
    /**
     * Routes after a button-driven registration. Other users go to identification when the default
     * bank is missing or has an empty id, then to sign-up success when the business is disabled.
     * After that, an approved status goes to pin and anything else, including null data or a null
     * status, goes to sign-up success. The two hard-coded emails skip these checks.
     */
    fun navigate(it: Resource<DeviceRegistration>) {
        if (myPreferences.loggedInUser?.login_email != "test@example.com" && myPreferences.loggedInUser?.login_email != "store.reviewer@example.com") {
            
            if (selectedBusiness.default_bank == null) {
                val navAction = SelectBusinessDirections.actionSelectBusinessToIdentification()
                findNavController().navigate(navAction)
            } else if (selectedBusiness.default_bank?.id.toNonNullString() == "") {
                val navAction = SelectBusinessDirections.actionSelectBusinessToIdentification()
                findNavController().navigate(navAction)
            } else {
                if (selectedBusiness.disabled) {
                    val navAction = SelectBusinessDirections.actionSelectBusinessToSignUpSuccess()
                    findNavController().navigate(navAction)
                } else {
                    if (it.data == null || it.data?.status == null) {
                        val navAction = SelectBusinessDirections.actionSelectBusinessToSignUpSuccess()
                        findNavController().navigate(navAction)
                    } else if (it.data!!.status.equals(
                            "approved",
                            ignoreCase = true
                        )
                    ) {
                        val navAction = SelectBusinessDirections.actionSelectBusinessToPin2()
                        findNavController().navigate(navAction)
                    } else {
                        val navAction = SelectBusinessDirections.actionSelectBusinessToSignUpSuccess()
                        findNavController().navigate(navAction)
                    }
                }
            }
        } else {
            // For those two emails, changing business restarts the whole app instead of going
            // home.
            if (args.isFromChangeBusiness) {
                triggerRebirth(requireContext())
            } else {
                val navAction = SelectBusinessDirections.actionSelectBusinessToHome2()
                findNavController().navigate(navAction)
            }
        }
    }
    
    override fun onBackButtonClicked() {
        // Back simply pops this destination and leaves the saved selection untouched.
        findNavController().popBackStack()
    }
    
    private fun initAdapter() {
        // The click callback receives the tapped business, named view here, and ignores the
        // position, so a tap changes only these two fields until done is pressed.
        selectBusinessAdapter = SelectBusinessAdapter(
            requireContext(), ArrayList()
        ) { view, position ->
            selectedBusinessId = view.id.toNonNullString()
            selectedBusiness = view
        }
        // Receives the id restored in setupUI, so setupUI must restore it before calling
        // initAdapter.
        selectBusinessAdapter.updateBusinessId(selectedBusinessId)
        viewDataBinding!!.rvSelectBusiness.setAdapter(selectBusinessAdapter)
    }
    
    fun triggerRebirth(context: Context) {
        val packageManager = context.packageManager
        // Looks up the app's own launcher intent. The !! below throws if the package has no launch
        // activity.
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        val componentName = intent!!.component
        // makeRestartActivityTask builds an intent that clears the existing task and starts the
        // launcher activity as its new root.
        val mainIntent = Intent.makeRestartActivityTask(componentName)
        context.startActivity(mainIntent)
        // Ends the current process right after starting the new task, so code after this call
        // never runs.
        Runtime.getRuntime().exit(0)
    }
}
