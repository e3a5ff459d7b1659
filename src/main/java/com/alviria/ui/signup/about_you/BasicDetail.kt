/*
 * Collects a new user's first and last name, phone, email and password in a bottom-sheet signup
 * step, and passes them to the address step as a User. setupUI asks the view model for countries,
 * masks the password fields and wires the listeners. Six text watchers keep the submit button
 * enabled only while every field has text. Pressing submit runs ordered checks, marks the first
 * failing field, and on success navigates onward with a User built from the fields plus
 * selectedCountry. Observers keep the country list from the view model and react to user creation
 * results: they toggle the button's loading state, store the logged-in user in preferences and
 * move to OTP verification.
 */
package com.alviria.ui.signup.about_you

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.Country
import com.alviria.data.model.User
import com.alviria.databinding.FragmentBasicDetailBinding
import com.alviria.ui.signup.CountryAdapter
import com.alviria.utils.Validators
import com.alviria.utils.changeInputType
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setMobileNumberLimit
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment whose binding and view model types come from the generic base. It implements
 * BasicDetailNavigator so the view model can call back into it.
 */
@AndroidEntryPoint
class BasicDetail : Hilt_BasicDetail<FragmentBasicDetailBinding, BasicDetailViewModel>(),
    BasicDetailNavigator {
    /**
     * Scoped to this fragment by viewModels(). getViewModel hands this same instance to the base
     * class.
     */
    private val basicDetailViewModel by viewModels<BasicDetailViewModel>()
    /**
     * Starts empty and is replaced as a whole by each lvCountries emission that carries data.
     */
    private var countries: ArrayList<Country> = ArrayList()
    var changeSortPopUp: PopupWindow? = null
    /**
     * Id of the chosen country. It is copied into the User's country and, after a successful
     * creation result, into myPreferences.userCountryId.
     */
    private var selectedCountry: String = ""

    /**
     * Filled by Hilt injection; this class writes to it only in the creation success branch.
     */
    @Inject
    lateinit var myPreferences: MyPreferences

    /**
     * Registers this fragment as the navigator on every call before returning, so view model
     * callbacks reach this instance.
     */
    override fun getViewModel(): BasicDetailViewModel {
        basicDetailViewModel.setNavigator(this)
        return basicDetailViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_basic_detail
    }

    override fun getBindingVariable(): Int {
        return 7
    }
    /**
     * The listener fires on every global layout pass, so setAsBottomSheet is reapplied each time.
     * The cast throws if the fragment's dialog is not a BottomSheetDialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val bottomSheetDialog: BottomSheetDialog = (dialog as BottomSheetDialog)
            bottomSheetDialog.setAsBottomSheet(requireContext())
        }
    }

    /**
     * Starts the country request first, so lvCountries can fill countries while the user types,
     * then configures the fields and listeners.
     */
    override fun setupUI() {
        basicDetailViewModel.executeGetCountries()
        setPassword()
        setListener()
    }

    override fun setupObserver() {
        // Emissions whose data is null leave the previous list in place.
        basicDetailViewModel.lvCountries.observe(this) {
            if (it.data != null) {
                countries = it.data as ArrayList<Country>
            }
        }
        basicDetailViewModel.lvCreateUser.observe(this) {

            // Loading is cleared before the when, so every status other than LOADING stops the
            // spinner. This includes SUCCESS with null data, which then does nothing else.
            getViewDataBinding()!!.lbLogIn.setLoading(false)
            when (it.status) {

                Status.LOADING -> {
                    getViewDataBinding()!!.lbLogIn.setLoading(true)
                }
                Status.SUCCESS -> {
                    if (it.data != null) {
                        // Country, login flag and returned user are all saved before navigating to
                        // OTP verification.
                        myPreferences.userCountryId = selectedCountry
                        myPreferences.login = true
                        myPreferences.saveLoggedInUser(it.data)
                        findNavController().navigate(BasicDetailDirections.actionBasicDetailToVerifyOtp())
                    }
                }

                else -> {
                    // Any status other than LOADING or SUCCESS lands here and shows the status
                    // message as a toast.
                    showToast(requireContext(), it.message.toNonNullString())
                }
            }
        }
    }

    private fun setListener() {
        // Seeds the button state from whatever the fields hold now; the watchers below only react
        // to later edits.
        getViewDataBinding()!!.lbLogIn.setEnable(isEnabledSubmitButton())
        getViewDataBinding()!!.cePassword.ediCustom!!.apply {

            // Text input with a URI variation. PasswordTransformationMethod masks it so typed
            // characters are not shown.
            inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI

            transformationMethod = PasswordTransformationMethod()
            changeInputType(this, requireActivity())

        }
        // The confirm field gets the same masking as the password field so both behave alike.
        getViewDataBinding()!!.ceConfirmPassword.ediCustom!!.apply {

            inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI

            transformationMethod = PasswordTransformationMethod()
            changeInputType(this, requireActivity())

        }

        // Submit goes through onSubmitButtonClicked, which does the full validation that the
        // enabled state alone does not.
        getViewDataBinding()!!.lbLogIn.setSafeOnClickListener {
            onSubmitButtonClicked()
        }


        // Each of the six watchers recomputes the enabled state after every edit. For example,
        // with five fields filled and confirm empty the button stays disabled, and typing one
        // character into confirm enables it.
        getViewDataBinding()!!.ceEmail.ediCustom!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                getViewDataBinding()!!.lbLogIn.setEnable(isEnabledSubmitButton())
            }
        })
        getViewDataBinding()!!.ceFirstName.ediCustom!!.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                getViewDataBinding()!!.lbLogIn.setEnable(isEnabledSubmitButton())
            }
        })
        getViewDataBinding()!!.ceLastName.ediCustom!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                getViewDataBinding()!!.lbLogIn.setEnable(isEnabledSubmitButton())
            }
        })
        getViewDataBinding()!!.cePhoneNumber.ediCustom!!.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                getViewDataBinding()!!.lbLogIn.setEnable(isEnabledSubmitButton())
            }
        })
        getViewDataBinding()!!.cePassword.ediCustom!!.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                getViewDataBinding()!!.lbLogIn.setEnable(isEnabledSubmitButton())
            }
        })
        getViewDataBinding()!!.ceConfirmPassword.ediCustom!!.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                getViewDataBinding()!!.lbLogIn.setEnable(isEnabledSubmitButton())
            }
        })
    }

    /**
     * Applies the phone length limit and sets the same password masking that setListener applies
     * again afterwards.
     */
    private fun setPassword() {
        setMobileNumberLimit(getViewDataBinding()!!.cePhoneNumber.ediCustom!!)
        getViewDataBinding()!!.cePassword.ediCustom!!.apply {

            inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI

            transformationMethod = PasswordTransformationMethod()
            changeInputType(this, requireActivity())

        }

    }

    override fun onBackButtonClicked() {

    }

    /**
     * Checks run top to bottom and stop at the first failure, putting an error on that field and
     * focusing it. For example, with last name empty and email malformed, only the last-name error
     * shows. Format and match checks live here, since the button only requires non-empty fields.
     */
    override fun onSubmitButtonClicked() {
        if (getViewDataBinding()!!.ceFirstName.ediCustom!!.text.isEmpty()) {
            getViewDataBinding()!!.ceFirstName.ediCustom!!.setError(getString(R.string.enter_first_name))
            getViewDataBinding()!!.ceFirstName.ediCustom!!.requestFocus()
        } else if (getViewDataBinding()!!.ceLastName.ediCustom!!.text.isEmpty()) {
            getViewDataBinding()!!.ceLastName.ediCustom!!.setError(getString(R.string.enter_last_name))
            getViewDataBinding()!!.ceLastName.ediCustom!!.requestFocus()
        } else if (getViewDataBinding()!!.cePhoneNumber.ediCustom!!.text.isEmpty()) {
            getViewDataBinding()!!.cePhoneNumber.ediCustom!!.setError(getString(R.string.enter_phone_number))
            getViewDataBinding()!!.cePhoneNumber.ediCustom!!.requestFocus()
        } else if (getViewDataBinding()!!.ceEmail.ediCustom!!.text.isEmpty()) {
            getViewDataBinding()!!.ceEmail.ediCustom!!.setError(getString(R.string.enter_email))
            getViewDataBinding()!!.ceEmail.ediCustom!!.requestFocus()
        } else if (!Validators.isEmail(getViewDataBinding()!!.ceEmail.ediCustom!!.text.toString())) {
            getViewDataBinding()!!.ceEmail.ediCustom!!.setError(getString(R.string.enter_valid_email))
            getViewDataBinding()!!.ceEmail.ediCustom!!.requestFocus()
        } else if (getViewDataBinding()!!.cePassword.ediCustom!!.text.isEmpty()) {
            getViewDataBinding()!!.cePassword.ediCustom!!.setError("Please enter password")
            getViewDataBinding()!!.cePassword.ediCustom!!.requestFocus()
        } else if (getViewDataBinding()!!.ceConfirmPassword.ediCustom!!.text.isEmpty()) {
            getViewDataBinding()!!.ceConfirmPassword.ediCustom!!.setError(getString(R.string.enter_confirm_password))
            getViewDataBinding()!!.ceConfirmPassword.ediCustom!!.requestFocus()
        } else if (getViewDataBinding()!!.ceConfirmPassword.ediCustom!!.text.toString() != getViewDataBinding()!!.cePassword.ediCustom!!.text.toString()) {
            getViewDataBinding()!!.ceConfirmPassword.ediCustom!!.setError("Make sure your passwords match.")
            getViewDataBinding()!!.ceConfirmPassword.ediCustom!!.requestFocus()
        } else {
            // Email fills both email and username. No request is sent here; the User travels to
            // the address step as a navigation argument.
            val user = User(
                firstName = getViewDataBinding()!!.ceFirstName.ediCustom!!.text.toString(),
                lastName = getViewDataBinding()!!.ceLastName.ediCustom!!.text.toString(),
                email = getViewDataBinding()!!.ceEmail.ediCustom!!.text.toString(),
                username = getViewDataBinding()!!.ceEmail.ediCustom!!.text.toString(),
                country = selectedCountry,
                phone = getViewDataBinding()!!.cePhoneNumber.ediCustom!!.text.toString(),
                password = getViewDataBinding()!!.cePassword.ediCustom!!.text.toString(),
            )
            findNavController().navigate(
                BasicDetailDirections.actionBasicDetailToBasicDetailAddress(
                    user
                )
            )
        }
    }

    override fun onAccountOpenerClicked() {

    }

    /**
     * Leaves signup for the login screen without keeping any entered data.
     */
    override fun onAlreadyHaveAccountClicked() {
        findNavController().navigate(BasicDetailDirections.actionBasicDetailToLogin())
    }

    override fun onAccountOwnerClicked() {

    }

    private fun openPopup() {
        val inflater: LayoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = inflater.inflate(R.layout.popup_select_country, null)
        changeSortPopUp = PopupWindow(requireActivity())
        changeSortPopUp!!.contentView = customView
        changeSortPopUp!!.width = WindowManager.LayoutParams.MATCH_PARENT
        changeSortPopUp!!.height = WindowManager.LayoutParams.WRAP_CONTENT
        changeSortPopUp!!.isFocusable = true
        changeSortPopUp!!.setWindowLayoutMode(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        changeSortPopUp!!.setBackgroundDrawable(ColorDrawable())
        val rvCountries = customView.findViewById<RecyclerView>(R.id.rvCountries)
        val tvCountryText =
            customView.findViewById<TextView>(R.id.tvCountryText)
        tvCountryText.setSafeOnClickListener {
            changeSortPopUp!!.dismiss()

        }
        val adapter = CountryAdapter(countries, selectedCountry) { view, position, data ->
            rvCountries.visibility = View.GONE
            selectedCountry = data.id
            changeSortPopUp!!.dismiss()
        }
        rvCountries.layoutManager = LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false
        )
        rvCountries.adapter = adapter

    }

    /**
     * All six fields must be non-empty, and && stops at the first empty one. Email format and
     * password match are not checked here, only in onSubmitButtonClicked.
     */
    private fun isEnabledSubmitButton(): Boolean {
        return getViewDataBinding()!!.ceFirstName.ediCustom!!.text.isNotEmpty() && getViewDataBinding()!!.ceLastName.ediCustom!!.text.isNotEmpty() && getViewDataBinding()!!.ceEmail.ediCustom!!.text.isNotEmpty() && getViewDataBinding()!!.cePhoneNumber.ediCustom!!.text.isNotEmpty() && getViewDataBinding()!!.cePassword.ediCustom!!.text.isNotEmpty() && getViewDataBinding()!!.ceConfirmPassword.ediCustom!!.text.isNotEmpty()
    }
}
