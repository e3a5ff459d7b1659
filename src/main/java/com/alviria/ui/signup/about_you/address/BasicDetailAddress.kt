/*
 * Collects the address step of sign-up inside a bottom-sheet dialog fragment, fills in the user
 * model passed through navigation arguments, and asks the view model to create the user. setupUI
 * requests the country list and wires the listeners. setupObserver then reacts twice: when the
 * countries arrive it preselects the GBP or United Kingdom entry, and when the create-user result
 * arrives it saves login state and navigates to OTP verification. The country field cannot be
 * typed into. A popup list opened from it sets both the visible name and selectedCountry, and that
 * id is what gets sent as country_id and stored in preferences. Every field has a text watcher
 * that recomputes whether the submit button is enabled.
 */
package com.alviria.ui.signup.about_you.address

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.Country
import com.alviria.data.model.User
import com.alviria.databinding.FragmentBasicDetailAddressBinding
import com.alviria.ui.signup.CountryAdapter
import com.alviria.ui.signup.about_you.BasicDetailNavigator
import com.alviria.ui.signup.about_you.BasicDetailViewModel
import com.alviria.utils.hideKeyboard
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as the BasicDetailNavigator for the shared BasicDetailViewModel, so button callbacks arrive
 * here through getViewModel's setNavigator call.
 */
@AndroidEntryPoint
class BasicDetailAddress : Hilt_BasicDetailAddress<FragmentBasicDetailAddressBinding?, BasicDetailViewModel?>(),
    BasicDetailNavigator {


    /**
     * The userModel inside these arguments is changed in place by onSubmitButtonClicked and then
     * passed as-is to executeCreateUser.
     */
    private val args by navArgs<BasicDetailAddressArgs>()

    /**
     * Holds the id, not the name, of the chosen country. It starts empty and is set only by the
     * countries observer or by a pick in the popup.
     */
    private var selectedCountry: String = ""
    /**
     * Replaced whole on each countries emission. The popup adapter is built from whatever this
     * list holds at the moment the popup opens, so it is empty if the data has not arrived yet.
     */
    private var countries: ArrayList<Country> = arrayListOf()

    /**
     * A fresh PopupWindow is assigned here each time openPopup runs, replacing the previous
     * reference.
     */
    private var changeSortPopUp: PopupWindow? = null

    private val basicDetailViewModel: BasicDetailViewModel by viewModels()

    @Inject
    lateinit var myPreferences: MyPreferences


    /**
     * Requires the fragment to be shown as a BottomSheetDialog, since the cast below throws
     * otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A global layout listener runs on every layout pass, so the bottom-sheet setup is
        // reapplied after each one, not just once.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog
            dialog.setAsBottomSheet(requireContext())
        }
    }

    /**
     * Registers this fragment as navigator on every call before returning the view model, so
     * navigator callbacks reach this instance.
     */
    override fun getViewModel(): BasicDetailViewModel {
        basicDetailViewModel.setNavigator(this)
        return basicDetailViewModel
    }

    override fun getBindingVariable(): Int {
        return 7
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_basic_detail_address
    }

    /**
     * The country request is started before the listeners are attached; its result is handled by
     * the lvCountries observer.
     */
    override fun setupUI() {
        basicDetailViewModel.executeGetCountries()
        setListener()
    }

    private fun setListener() {
        // Sets the starting button state, because the watchers below only fire on later text
        // changes.
        viewDataBinding!!.lbLogIn.setEnable(isEnabledSubmitButton())
        // Hides the keyboard before opening the list so the popup is not covered by it.
        viewDataBinding!!.ceSpinner.ediCustom!!.setSafeOnClickListener {
            viewDataBinding!!.ceSpinner.hideKeyboard(requireActivity())
            openPopup()
        }
        viewDataBinding!!.lbLogIn.setSafeOnClickListener { onSubmitButtonClicked() }
        viewDataBinding!!.imgBack1.setSafeOnClickListener { onBackButtonClicked() }
        // These four settings keep the country field from taking focus or showing a cursor, so a
        // tap opens the popup instead of the keyboard.
        viewDataBinding!!.ceSpinner.ediCustom!!.setCursorVisible(false)
        viewDataBinding!!.ceSpinner.ediCustom!!.setClickable(true)
        viewDataBinding!!.ceSpinner.ediCustom!!.setFocusable(false)
        viewDataBinding!!.ceSpinner.ediCustom!!.setFocusableInTouchMode(false)
        viewDataBinding!!.ceCity.ediCustom!!.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewDataBinding!!.lbLogIn.setEnable(isEnabledSubmitButton())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        viewDataBinding!!.cePostcode.ediCustom!!.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewDataBinding!!.lbLogIn.setEnable(isEnabledSubmitButton())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        viewDataBinding!!.ceStreet.ediCustom!!.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewDataBinding!!.lbLogIn.setEnable(isEnabledSubmitButton())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // This watcher also fires on the programmatic setText calls from the observer and the
        // popup, so picking a country can enable the button.
        viewDataBinding!!.ceSpinner.ediCustom!!.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewDataBinding!!.lbLogIn.setEnable(isEnabledSubmitButton())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        viewDataBinding!!.ceHouseNumber.ediCustom!!.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewDataBinding!!.lbLogIn.setEnable(isEnabledSubmitButton())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    override fun setupObserver() {
        // Only non-null data is used, so loading or error emissions without data leave the current
        // list and selection unchanged.
        basicDetailViewModel.lvCountries.observe(this, {
            if (it.data != null) {
                countries = it.data as ArrayList<Country>

                // The loop never breaks, so if several entries match GBP or United Kingdom, the
                // last one in the list becomes the selection.
                for (country in countries) {
                    if (country.currency_name.toNonNullString().equals("GBP", ignoreCase = true) ||
                        country.name.toNonNullString().equals("United Kingdom", ignoreCase = true)
                    ) {
                        selectedCountry = country.id
                        viewDataBinding!!.ceSpinner.ediCustom!!.setText(country.name!!)
                    }
                }


            }
        })
        // Loading is cleared first for every status, and the LOADING branch turns it back on, so
        // only a loading state leaves the button spinning.
        basicDetailViewModel.lvCreateUser.observe(this, { resource: Resource<User?> ->
            viewDataBinding!!.lbLogIn.setLoading(false)
            when (resource.status) {
                Status.SUCCESS -> {
                    // A success with null data does nothing: nothing is saved and there is no
                    // navigation.
                    if (resource.data != null) {
                        // Login flag, country id and user are all stored before navigating, so the
                        // OTP screen can read them.
                        myPreferences.setLogin(true)
                        myPreferences.setUserCountryId(selectedCountry)
                        myPreferences.saveLoggedInUser(resource.data!!)
                        findNavController().navigate(
                            BasicDetailAddressDirections.actionBasicDetailAddressToVerifyOtp()
                        )
                    }
                }

                Status.LOADING -> {
                    viewDataBinding!!.lbLogIn.setLoading(true)
                }

                else -> {
                    // Every status other than success or loading shows the message as a toast,
                    // with a null message turned into a non-null string first.
                    requireContext().showToast(resource.message.toNonNullString())
                }
            }
        })
    }

    /**
     * Checks the fields in a fixed order (house number, street, city, postcode, country). Only the
     * first empty one gets an error and focus, and the user is created only when none are empty.
     */
    override fun onSubmitButtonClicked() {
        // Clears any earlier error on the country field, because this method never sets an inline
        // error there.
        viewDataBinding!!.ceSpinner.ediCustom!!.setError(null)


        if (viewDataBinding!!.ceHouseNumber.ediCustom!!.text.isEmpty()) {
            viewDataBinding!!.ceHouseNumber.ediCustom!!.error =
                getString(R.string.house_building_number)
            viewDataBinding!!.ceHouseNumber.ediCustom!!.requestFocus()

        } else if (viewDataBinding!!.ceStreet.ediCustom!!.text.isEmpty()) {
            viewDataBinding!!.ceStreet.ediCustom!!.error = getString(R.string.enter_street)
            viewDataBinding!!.ceStreet.ediCustom!!.requestFocus()

        } else if (viewDataBinding!!.ceCity.ediCustom!!.text.isEmpty()) {
            viewDataBinding!!.ceCity.ediCustom!!.error = getString(R.string.enter_city)
            viewDataBinding!!.ceCity.ediCustom!!.requestFocus()

        } else if (viewDataBinding!!.cePostcode.ediCustom!!.text.isEmpty()) {
            viewDataBinding!!.cePostcode.ediCustom!!.error = getString(R.string.enter_postcode)
            viewDataBinding!!.cePostcode.ediCustom!!.requestFocus()
        } else if (viewDataBinding!!.ceSpinner.ediCustom!!.text.isEmpty()) {
            // Country has no focusable input, so it is reported with a toast instead of a field
            // error.
            requireContext().showToast(getString(R.string.select_country))
        } else {

            // The country is taken from selectedCountry, not from the displayed field text.
            args.userModel.country_id = selectedCountry
            args.userModel.postcode = viewDataBinding!!.cePostcode.ediCustom!!.text.toString()
            args.userModel.city = viewDataBinding!!.ceCity.ediCustom!!.text.toString()
            args.userModel.door_no = viewDataBinding!!.ceHouseNumber.ediCustom!!.text.toString()
            args.userModel.residential_address =
                viewDataBinding!!.ceStreet.ediCustom!!.text.toString()

            // The outcome comes back through the lvCreateUser observer set up in setupObserver.
            basicDetailViewModel.executeCreateUser(args.userModel)
        }


    }

    override fun onBackButtonClicked() {
        Log.e("onBackButtonClicked", "onBackButtonClicked ")
        dismiss()

    }

    override fun onAlreadyHaveAccountClicked() {
        findNavController().navigate(
            BasicDetailAddressDirections.actionBasicDetailAddressToLogin()
        )
    }

    override fun onAccountOwnerClicked() {

    }


    override fun onAccountOpenerClicked() {
    }

    fun getChangeSortPopUp(): PopupWindow? {
        return changeSortPopUp
    }

    fun setChangeSortPopUp(changeSortPopUp: PopupWindow?) {
        this.changeSortPopUp = changeSortPopUp
    }

    /**
     * Builds a new full-width popup under the country field, listing countries. Choosing one
     * stores its id and name and closes the popup.
     */
    private fun openPopup() {
        val layoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.popup_select_country, null)
        changeSortPopUp = PopupWindow(requireActivity())
        changeSortPopUp!!.contentView = popupView
        changeSortPopUp!!.width = LayoutParams.MATCH_PARENT
        changeSortPopUp!!.height = LayoutParams.WRAP_CONTENT
        // A focusable popup with a background drawable set is dismissed by the back key or by
        // touches outside it.
        changeSortPopUp!!.isFocusable = true
        changeSortPopUp!!.setWindowLayoutMode(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        changeSortPopUp!!.setBackgroundDrawable(ColorDrawable())
        val rvCountries = popupView.findViewById<RecyclerView>(R.id.rvCountries)
        val tvCountryText = popupView.findViewById<TextView>(R.id.tvCountryText)
        // Tapping the header text closes the popup without changing the selection.
        tvCountryText.setSafeOnClickListener {
            changeSortPopUp!!.dismiss()
        }
        val location = IntArray(2)
        // The popup is placed just below the field, using its on-screen position and height.
        viewDataBinding!!.ceSpinner.getLocationOnScreen(location)
        // The current selectedCountry is passed to the adapter along with the list. The click
        // callback updates both the id and the visible name, and the visible name is what the
        // submit checks read.
        val alertSelectAdapter = CountryAdapter(
            countries,
            selectedCountry
        ) { v: View, position: Int, data: Country ->
            rvCountries.visibility = View.GONE
            selectedCountry = data.id

            viewDataBinding!!.ceSpinner.ediCustom!!.setText(data.name!!)
            changeSortPopUp!!.dismiss()
        }

        rvCountries.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        rvCountries.adapter = alertSelectAdapter

        // The popup's top edge is placed at the field's bottom edge. For example, a field at
        // screen y 400 with height 120 puts the popup at y 520, aligned with the field's left x.
        changeSortPopUp!!.showAtLocation(
            viewDataBinding!!.ceSpinner,
            Gravity.NO_GRAVITY,
            location[0],
            location[1] + viewDataBinding!!.ceSpinner.height
        )
    }


    /**
     * Returns true only when all five fields are non-empty. Whitespace counts as filled, so a
     * field holding only spaces passes, just as it does in onSubmitButtonClicked.
     */
    private fun isEnabledSubmitButton(): Boolean {
        // Set defaults to true
        var houseNoFilled = true
        var streetFilled = true
        var cityFilled = true
        var postCodeFilled = true
        var countryFilled = true

        // Check to see if any address fields remain blank
        if (viewDataBinding!!.ceHouseNumber.ediCustom!!.text.isEmpty()) {
            houseNoFilled = false
        }

        if (viewDataBinding!!.ceStreet.ediCustom!!.text.isEmpty()) {
            streetFilled = false
        }

        if (viewDataBinding!!.ceCity.ediCustom!!.text.isEmpty()) {
            cityFilled = false
        }
        if (viewDataBinding!!.cePostcode.ediCustom!!.text.isEmpty()) {
            postCodeFilled = false
        }
        if (viewDataBinding!!.ceSpinner.ediCustom!!.text.isEmpty()) {
            countryFilled = false
        }
        return houseNoFilled && streetFilled && cityFilled && postCodeFilled && countryFilled
    }
}
