/*
 * Shows a business-details form that either creates a new business during registration or edits
 * the stored one, depending on args.isFromRegister. setupUI prefills the fields from
 * MyPreferences, asks the view model for the business-type list and wires the listeners. Picking a
 * type in the popup updates connectAccount. It also shows or hides the company-number field, whose
 * look-up fills the address fields from the lvGetAddressByNumber result. Submitting checks the
 * fields in a fixed order, then calls executeCreateBusiness or executeUpdateBusiness. The matching
 * observer saves the result to preferences and navigates on.
 */
package com.alviria.ui.signup.about_business

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.ConnectAccount
import com.alviria.data.model.Country
import com.alviria.data.model.SelectedBusiness
import com.alviria.databinding.FragmentBusinessDetailBinding
import com.alviria.ui.signup.CountryAdapter
import com.alviria.ui.signup.about_you.BasicDetailNavigator
import com.alviria.ui.signup.about_you.BasicDetailViewModel
import com.alviria.utils.Validators
import com.alviria.utils.hideKeyboard
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setMobileNumberLimit
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toAny
import com.alviria.utils.toNonNullString

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import javax.inject.Inject

@AndroidEntryPoint
class BusinessDetail :
    Hilt_BusinessDetail<FragmentBusinessDetailBinding, BasicDetailViewModel>(), BasicDetailNavigator {

    @Inject
    lateinit var myPreferences: MyPreferences
    /**
     * isFromRegister picks between the create and edit flows everywhere below: the header texts,
     * where prefilled values come from, which view-model call submit makes, and what back does.
     */
    private val args: BusinessDetailArgs by navArgs()
    /**
     * Built again on every openPopup call. It is kept in a field so the adapter's click callback
     * and the title tap can dismiss it.
     */
    var changeSortPopUp: PopupWindow? = null
    /**
     * Name of the last business type picked, passed to CountryAdapter each time the popup opens.
     * It stays empty until the first pick.
     */
    private var selectedBusinessType: String = ""
    /**
     * Set only by the lvGetBusiness observer. Until that emits a non-null list, the popup opens
     * with this empty list.
     */
    private var businessType = arrayListOf<Country>()
    private val basicDetailViewModel: BasicDetailViewModel by viewModels()
    /**
     * Loaded from preferences in setupUI and saved back after every business-type pick, so the
     * individual or company choice outlives this screen.
     */
    private var connectAccount = ConnectAccount()

    override fun getBindingVariable(): Int {
        return 7
    }

    /**
     * Registers this fragment as the BasicDetailNavigator each time the view model is requested,
     * so the navigator callbacks below reach this instance.
     */
    override fun getViewModel():BasicDetailViewModel {
        basicDetailViewModel.setNavigator(this)
        return basicDetailViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_business_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every global layout pass of the view, not once. The cast throws
        // ClassCastException unless the fragment's dialog is a BottomSheetDialog.
        view.getViewTreeObserver().addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog
            dialog.setAsBottomSheet(requireContext())
        }
    }

    override fun setupUI() {
        // Edit flow only: switches to the back-title header, replaces the subtitle and relabels
        // the submit button as Confirm. The register flow keeps the layout's own texts.
        if (args.isFromRegister.not()) {
            with(viewDataBinding!!) {

                txtTitleBack.visibility = View.VISIBLE
                txtTitle.visibility = View.GONE
                txtSubTitle.text = "Please enter the most up-to-date records of your business."
                lbLogIn.updateText(getString(R.string.confirm))
            }
        }

        // Falls back to a new ConnectAccount when none is stored, so the business_type writes in
        // openPopup always have an object to write to.
        connectAccount = myPreferences.connectAccount ?: ConnectAccount()

        // Starts loading the business types that the lvGetBusiness observer copies into
        // businessType for the popup.
        basicDetailViewModel.executeGetBusiness()

        viewDataBinding!!.cePhoneNumber.ediCustom!!.setMobileNumberLimit()
        setListener()
        autoFillDetails()
    }

    private fun autoFillDetails() {
        // Edit flow with a stored business fills every form field from that business. Otherwise
        // only city, email, postcode and street are filled, from the user's own record. For
        // example, login_email becomes the business email and residential_address becomes the
        // street. Business name, type, phone and building stay empty.
        if (args.isFromRegister.not() && myPreferences.loggedInUser?.selected_business != null) {
            with(viewDataBinding!!) {
                this.ceBusinessName.ediCustom!!.setText(myPreferences.loggedInUser?.selected_business!!.name.toNonNullString())
                this.ceCity.ediCustom!!.setText(myPreferences.loggedInUser?.selected_business!!.city.toNonNullString())
                this.ceEmail.ediCustom!!.setText(myPreferences.loggedInUser?.selected_business!!.email.toNonNullString())
                this.cePostcode.ediCustom!!.setText(
                    myPreferences.loggedInUser?.selected_business!!.postcode.toNonNullString()
                )
                this.ceBusinessType.ediCustom!!.setText(myPreferences.loggedInUser?.selected_business!!.type.toNonNullString())
                this.ceBusinessTradingName.ediCustom!!.setText(
                    myPreferences.loggedInUser?.selected_business!!.trade_name.toNonNullString()
                )
                this.cePhoneNumber.ediCustom!!.setText(myPreferences.loggedInUser?.selected_business!!.contact_numbers.toNonNullString())
                this.ceBuildingName.ediCustom!!.setText(myPreferences.loggedInUser?.selected_business!!.door_no.toNonNullString())
                this.ceStreet.ediCustom!!.setText(myPreferences.loggedInUser?.selected_business!!.address.toNonNullString())
            }
        } else {

            with(viewDataBinding!!) {
                this.ceCity.ediCustom!!.setText(myPreferences.loggedInUser?.city.toNonNullString())
                this.ceEmail.ediCustom!!.setText(myPreferences.loggedInUser?.login_email.toNonNullString())
                this.cePostcode.ediCustom!!.setText(myPreferences.loggedInUser?.postcode.toNonNullString())
                this.ceStreet.ediCustom!!.setText(myPreferences.loggedInUser?.residential_address.toNonNullString())
            }


        }
    }

    override fun setupObserver() {

        // Result of the company-number look-up started from txt_look_up in setListener.
        basicDetailViewModel.lvGetAddressByNumber.observe(this) {
            with(viewDataBinding!!) {
                // Hidden on every emission. The LOADING branch below shows it again, so it is
                // visible only while loading.
                progressBusinessDetail.visibility = View.GONE

                // For success and error results the four address fields are cleared first. An
                // error, or a response without registered_office_address, therefore leaves them
                // empty rather than showing the previous address.
                if (it.status != Status.LOADING) {
                    this.ceCity.ediCustom!!.setText("")
                    this.ceBuildingName.ediCustom!!.setText("")
                    this.ceStreet.ediCustom!!.setText("")
                    this.cePostcode.ediCustom!!.setText("")
                }

            }

            when (it.status) {
                Status.SUCCESS -> {

                    // A success without registered_office_address is reported with a toast, like
                    // an error. With an address, the business name is also overwritten from
                    // company_name.
                    if (it.data?.registered_office_address != null) {
                        with(viewDataBinding!!) {
                            this.ceBusinessName.ediCustom!!.setText(it.data!!.company_name.toNonNullString())
                            this.ceCity.ediCustom!!.setText(it.data!!.registered_office_address!!.locality)
                            this.ceBuildingName.ediCustom!!.setText(it.data!!.registered_office_address!!.address_line_1)
                            this.ceStreet.ediCustom!!.setText(it.data!!.registered_office_address!!.address_line_2)
                            this.cePostcode.ediCustom!!.setText(it.data!!.registered_office_address!!.postal_code)
                        }
                    } else {
                        requireContext().showToast(it.message.toNonNullString())
                    }
                }
                Status.LOADING -> {
                    viewDataBinding!!.progressBusinessDetail.visibility = View.VISIBLE
                }
                else -> {
                    requireContext().showToast(it.message.toNonNullString())
                }
            }

        }

        // Null emissions are ignored, so the previous list stays in use.
        basicDetailViewModel.lvGetBusiness.observe(this) {

            if (it != null) {
                businessType = it
            }
        }



        this.basicDetailViewModel.lvCreateBusiness.observe(this) {
            // Loading is cleared on every emission and turned back on only for LOADING, so any
            // final state stops the button spinner.
            viewDataBinding!!.lbLogIn.setLoading(false)
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.lbLogIn.setLoading(true)
                }
                Status.SUCCESS -> {
                    // A created business is stored as the user's selected business and as the
                    // saved business, and the login flag is set. Then two follow-up requests
                    // start, and the screen navigates to card payment without waiting for them.
                    // Their results arrive on lvAssignBusinesses and lvDeviceRegistration.
                    if (it.data != null) {
                        val loggedInUser = myPreferences.loggedInUser
                        loggedInUser?.selected_business = it.data
                        myPreferences.saveLoggedInUser(loggedInUser)
                        myPreferences.saveBusiness(it.data)

                        myPreferences.setLogin(true)


                        // Sends the user's id, or an empty string when no user is stored, together
                        // with the new business id.
                        basicDetailViewModel.executeAssignBusinesses(
                            myPreferences.loggedInUser?.id ?: "",
                            it.data!!.id.toNonNullString()
                        )
                        // Reads the business id back from preferences after the save a few lines
                        // above, so it is the new business's id when a loggedInUser exists. The
                        // last argument is always an empty string.
                        basicDetailViewModel.executeDeviceRegistration(
                            myPreferences.loggedInUser?.selected_business?.id.toNonNullString(),
                            myPreferences.androidDeviceId.toNonNullString(), ""
                        )

                        // Navigation happens inside the non-null data check. A success with null
                        // data leaves the user on this screen with no message.
                        findNavController().navigate(BusinessDetailDirections.actionBusinessDetailToCardPayment())
                    }
                }
                else -> {
                    requireContext().showToast(it.message.toNonNullString())
                }
            }
        }

        // Edit-flow result. On success the stored user's selected business is replaced, and the
        // common success page opens with a fixed title, message and empty third argument.
        this.basicDetailViewModel.lvUpdateBusiness.observe(this) {
            viewDataBinding!!.lbLogIn.setLoading(false)
            when (it.status) {
                Status.LOADING -> {
                    viewDataBinding!!.lbLogIn.setLoading(true)
                }
                Status.SUCCESS -> {
                    if (it.data != null) {
                        val loggedInUser = myPreferences.loggedInUser
                        loggedInUser?.selected_business = it.data
                        myPreferences.saveLoggedInUser(loggedInUser)

                        findNavController().navigate(
                            BusinessDetailDirections.actionBusinessDetailToSuccessPageCommon(
                                "Change Business Details",
                                "Business Updated",
                                ""
                            )
                        )
                    }
                }
                else -> {
                    requireContext().showToast(it.message.toNonNullString())
                }
            }
        }

        // Only failures surface here, as a toast. Loading and success do nothing.
        basicDetailViewModel.lvAssignBusinesses.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    if (it.data != null) {

                    }
                }
                else -> {
                    requireContext().showToast(it.message.toNonNullString())
                }
            }
        }


        // Saves the registration data on success. Every other status is ignored, so a failure
        // gives no message.
        basicDetailViewModel.lvDeviceRegistration.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {

                        myPreferences.saveDeviceRegistration(it.data)
                    }
                }
                else -> {
                }
            }
        }

    }

    private fun setListener() {
        // The look-up starts disabled and is enabled only while the company-number field has text,
        // through afterTextChanged below. Clearing the field disables it again.
        viewDataBinding!!.ceCompanyHouseNumber.txt_look_up.isEnabled = false
        viewDataBinding!!.ceCompanyHouseNumber.ediCustom!!.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewDataBinding!!.ceCompanyHouseNumber.setLookUpEnabled(
                    viewDataBinding!!.ceCompanyHouseNumber.ediCustom!!.text.isNotEmpty()
                )

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        viewDataBinding!!.ceCompanyHouseNumber.txt_look_up.setSafeOnClickListener {
            // Checks isEnabled again because the click listener is attached whatever the enabled
            // state.
            if (viewDataBinding!!.ceCompanyHouseNumber.txt_look_up.isEnabled) {
                viewDataBinding!!.ceCompanyHouseNumber.txt_look_up.hideKeyboard(requireActivity())
                // Sends the field text as typed. The result comes back through the
                // lvGetAddressByNumber observer.
                basicDetailViewModel.executeGetAddressByNumber(
                    viewDataBinding!!.ceCompanyHouseNumber.ediCustom!!.text.toString()
                )
            }

        }
        // This makes the look-up control visible. Whether the whole ceCompanyHouseNumber field
        // shows is decided by the business-type pick in openPopup.
        viewDataBinding!!.ceCompanyHouseNumber.txt_look_up.visibility = View.VISIBLE

        viewDataBinding!!.lbLogIn.setSafeOnClickListener {
            this.onSubmitButtonClicked()
        }
        // Tapping the business-type field opens the type picker popup.
        viewDataBinding!!.ceBusinessType.ediCustom!!.setSafeOnClickListener {
            openPopup()
        }
    }

    override fun onSubmitButtonClicked() {
        // Checks run in the listed order and stop at the first failure, which gets an error text
        // and focus. For example, with a type set but the name empty, only the name is flagged.
        // Trading name and company number are never required.
        viewDataBinding!!.ceBusinessType.ediCustom!!.error = null

        if (viewDataBinding!!.ceBusinessType.ediCustom!!.text.isEmpty()) {
            viewDataBinding!!.ceBusinessType.ediCustom!!.error = getString(R.string.enter_business_type)
            viewDataBinding!!.ceBusinessType.ediCustom!!.requestFocus()
        } else if (viewDataBinding!!.ceBusinessName.ediCustom!!.text.isEmpty()) {
            viewDataBinding!!.ceBusinessName.ediCustom!!.error = getString(R.string.enter_business_name)
            viewDataBinding!!.ceBusinessName.ediCustom!!.requestFocus()
        } else if (viewDataBinding!!.ceEmail.ediCustom!!.text.isEmpty()) {
            viewDataBinding!!.ceEmail.ediCustom!!.error = getString(R.string.enter_email)
            viewDataBinding!!.ceEmail.ediCustom!!.requestFocus()
        } else if (Validators.isEmail(viewDataBinding!!.ceEmail.ediCustom!!.text.toString()).not()) {
            viewDataBinding!!.ceEmail.ediCustom!!.error = getString(R.string.enter_valid_email)
            viewDataBinding!!.ceEmail.ediCustom!!.requestFocus()
        } else if (viewDataBinding!!.cePhoneNumber.ediCustom!!.text.isEmpty()) {
            viewDataBinding!!.cePhoneNumber.ediCustom!!.error =
                getString(R.string.enter_phone_number)
            viewDataBinding!!.cePhoneNumber.ediCustom!!.requestFocus()
        } else if (viewDataBinding!!.ceBuildingName.ediCustom!!.text.isEmpty()) {
            viewDataBinding!!.ceBuildingName.ediCustom!!.error = getString(R.string.enter_building_number)
            viewDataBinding!!.ceBuildingName.ediCustom!!.requestFocus()
        } else if (viewDataBinding!!.ceStreet.ediCustom!!.text.isEmpty()) {
            viewDataBinding!!.ceStreet.ediCustom!!.error = getString(R.string.enter_street)
            viewDataBinding!!.ceStreet.ediCustom!!.requestFocus()
        } else if (viewDataBinding!!.ceCity.ediCustom!!.text.isEmpty()) {
            viewDataBinding!!.ceCity.ediCustom!!.error = getString(R.string.enter_city)
            viewDataBinding!!.ceCity.ediCustom!!.requestFocus()
        } else if (viewDataBinding!!.cePostcode.ediCustom!!.text.isEmpty()) {
            viewDataBinding!!.cePostcode.ediCustom!!.error = getString(R.string.enter_postcode)
            viewDataBinding!!.cePostcode.ediCustom!!.requestFocus()
        } else {

            // Any exception while building or sending the business is printed and swallowed. The
            // user sees no message and the button state is unchanged.
            try {
                // The id is empty for a new business, otherwise the stored business's id (empty if
                // there is none). created_at is the current time, currency comes from
                // userCountryId, and both flags are always true.
                val selectedBusiness = SelectedBusiness(
                    id = if (args.isFromRegister) "" else myPreferences.loggedInUser?.selected_business?.id ?: "",
                    name = viewDataBinding!!.ceBusinessName.ediCustom!!.text.toString(),

                    type = viewDataBinding!!.ceBusinessType.ediCustom!!.text.toString(),
                    email = viewDataBinding!!.ceEmail.ediCustom!!.text.toString(),
                    trade_name = viewDataBinding!!.ceBusinessTradingName.ediCustom!!.text.toString(),
                    contact_numbers = viewDataBinding!!.cePhoneNumber.ediCustom!!.text.toString(),
                    door_no = viewDataBinding!!.ceBuildingName.ediCustom!!.text.toString(),
                    address = viewDataBinding!!.ceStreet.ediCustom!!.text.toString(),
                    city = viewDataBinding!!.ceCity.ediCustom!!.text.toString(),
                    postcode = viewDataBinding!!.cePostcode.ediCustom!!.text.toString(),
                    currency = myPreferences.userCountryId.toNonNullString(),
                    created_at = Calendar.getInstance().time.toAny(),
                    own_website = true,
                    manual_payout = true
                )

                // Register flow: the result arrives on lvCreateBusiness.
                if (this.args.isFromRegister) {
                    this.basicDetailViewModel.executeCreateBusiness(selectedBusiness)
                } else {
                    // Edit flow: every form value is written onto the business read from
                    // preferences. When none is stored, each let block is skipped and
                    // selectedBusiness is sent instead.
                    val currentBusiness = myPreferences.loggedInUser?.selected_business

                    currentBusiness?.let {
                        it.type = viewDataBinding!!.ceBusinessType.ediCustom!!.text.toString()
                    }

                    currentBusiness?.let {
                        it.email = viewDataBinding!!.ceEmail.ediCustom!!.text.toString()
                    }

                    currentBusiness?.let {
                        it.name = viewDataBinding!!.ceBusinessName.ediCustom!!.text.toString()
                    }

                    currentBusiness?.let {
                        it.trade_name = viewDataBinding!!.ceBusinessTradingName.ediCustom!!.text.toString()
                    }

                    currentBusiness?.let {
                        it.address = viewDataBinding!!.ceStreet.ediCustom!!.text.toString()
                    }

                    currentBusiness?.let {
                        it.door_no = viewDataBinding!!.ceBuildingName.ediCustom!!.text.toString()
                    }

                    currentBusiness?.let {
                        it.city = viewDataBinding!!.ceCity.ediCustom!!.text.toString()
                    }

                    currentBusiness?.let {
                        it.postcode = viewDataBinding!!.cePostcode.ediCustom!!.text.toString()
                    }

                    currentBusiness?.let {
                        it.contact_numbers = viewDataBinding!!.cePhoneNumber.ediCustom!!.text.toString()
                    }
                    selectedBusiness.admin_permissions =
                        myPreferences.loggedInUser?.selected_business?.admin_permissions
                    // When there is no stored business or its merchant_service is null, the value
                    // built from the form is kept.
                    selectedBusiness.merchant_service =
                        myPreferences.loggedInUser?.selected_business?.merchant_service ?: selectedBusiness.merchant_service
                    selectedBusiness.supervisor_permissions =
                        myPreferences.loggedInUser?.selected_business?.supervisor_permissions
                    // What is sent is the stored business with the form values written onto it,
                    // or the business built from the form when none is stored.
                    basicDetailViewModel.executeUpdateBusiness(currentBusiness ?: selectedBusiness)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * The register flow closes the whole activity. The edit flow returns to the previous
     * destination.
     */
    override fun onBackButtonClicked() {
        if(this.args.isFromRegister){
            requireActivity().finish()
        }
        else{
            findNavController().navigateUp()
        }
    }

    /**
     * Navigator callbacks that do nothing on this screen.
     */
    override fun onAlreadyHaveAccountClicked() {

    }

    override fun onAccountOwnerClicked() {

    }

    override fun onAccountOpenerClicked() {

    }

    private fun openPopup() {
        // Inflates a fresh popup on every call. It reuses the popup_select_country layout and only
        // replaces its title text.
        val inflater =
            requireActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(com.alviria.R.layout.popup_select_country, null)
        changeSortPopUp = PopupWindow(requireActivity())
        changeSortPopUp!!.contentView = popupView
        changeSortPopUp!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        changeSortPopUp!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable so the popup takes input while shown. Width and height are set here and again
        // through setWindowLayoutMode.
        changeSortPopUp!!.isFocusable = true
        changeSortPopUp!!.setWindowLayoutMode(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        changeSortPopUp!!.setBackgroundDrawable(ColorDrawable())

        val rvCountries = popupView.findViewById<RecyclerView>(com.alviria.R.id.rvCountries)
        val tvCountryText = popupView.findViewById<TextView>(com.alviria.R.id.tvCountryText)
        tvCountryText.text = "Select business type"

        // Tapping the title closes the popup without changing the selection.
        tvCountryText.setSafeOnClickListener {
            changeSortPopUp!!.dismiss()
        }

        // The field's on-screen x and y, read here for the popup position at the end of this
        // method.
        val location = IntArray(2)
        viewDataBinding!!.ceBusinessType.getLocationOnScreen(location)

        // The first two business types are treated as individuals, the rest as companies
        val adapter: CountryAdapter = CountryAdapter(businessType, selectedBusinessType) { _, position, data ->
            when (position) {
                // The first two positions share the same steps. Each hides the list, records and
                // shows the picked name, and closes the popup. Each also sets business_type to
                // individual and hides the company-number field. A null name throws here.
                0 -> {
                    rvCountries.visibility = View.GONE
                    selectedBusinessType = data.name!!
                    viewDataBinding!!.ceBusinessType.ediCustom!!.setText(data.name!!)

                    changeSortPopUp!!.dismiss()

                    this@BusinessDetail.connectAccount.business_type = "individual"
                    viewDataBinding!!.ceCompanyHouseNumber.visibility = View.GONE
                }
                1 -> {
                    rvCountries.visibility = View.GONE
                    selectedBusinessType = data.name!!
                    viewDataBinding!!.ceBusinessType.ediCustom!!.setText(data.name!!)

                    changeSortPopUp!!.dismiss()

                    this@BusinessDetail.connectAccount.business_type = "individual"
                    viewDataBinding!!.ceCompanyHouseNumber.visibility = View.GONE
                }
                else -> {
                    // Any position from 2 upward, for example the third item, sets business_type
                    // to company and shows the company-number field so a look-up can be done.
                    rvCountries.visibility = View.GONE
                    selectedBusinessType = data.name!!
                    viewDataBinding!!.ceBusinessType.ediCustom!!.setText(data.name!!)

                    changeSortPopUp!!.dismiss()
                    this@BusinessDetail.connectAccount.business_type = "company"
                    viewDataBinding!!.ceCompanyHouseNumber.visibility = View.VISIBLE
                }
            }

            // Saved after every pick, whichever branch ran, so the stored ConnectAccount always
            // matches the last choice.
            myPreferences.saveConnectAccount(this@BusinessDetail.connectAccount)
        }
        // The list is laid out vertically, top to bottom, using the hosting activity as context.
        rvCountries.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvCountries.adapter = adapter

        // x and y come from the field's screen position, with y offset by 16 px. For example, a
        // field at screen y 200 puts the popup top at 216.
        changeSortPopUp!!.showAtLocation(
            viewDataBinding!!.ceBusinessType,
            Gravity.NO_GRAVITY,
            location[0],
            location[1] + 16
        )

    }

}
