/*
 * Lets the user edit four address fields and save them through ChangeAddressViewModel. setupUI
 * fills the fields from the stored user. Save checks them in order, builds a User from their
 * trimmed text and passes it to executeChangeAddress. The view model's lvChangeAddress events then
 * drive the Save button's spinner, show an error toast, or on success write the same trimmed
 * fields into the stored user and open the success page with the joined address. The form fields
 * are read twice, once for the request and once on success, and both reads take their values from
 * the same views.
 */
package com.alviria.ui.change_home_address

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.User
import com.alviria.databinding.FragmentChangeAddressBinding
import com.alviria.utils.EventObserver
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Edits the merchant's home address (door number, street, city, postcode), prefilled from the
 * logged-in user. A saved address is stored on the user and confirmed on the common success page.
 */
@AndroidEntryPoint
class ChangeAddress : Hilt_ChangeAddress<FragmentChangeAddressBinding, ChangeAddressViewModel>(),
    ChangeAddressNavigator {

    /**
     * Filled by the Hilt base class during onAttach; setupUI and the success branch both read and
     * write the stored user through it.
     */
    @Inject
    lateinit var myPreferences: MyPreferences

    private val changeAddressViewModel: ChangeAddressViewModel by viewModels()

    override fun getBindingVariable(): Int = 11

    override fun getLayoutId(): Int = R.layout.fragment_change_address

    /**
     * Sets the navigator on every call, so the layout's Back and Save clicks reach this fragment
     * instance.
     */
    override fun getViewModel(): ChangeAddressViewModel {
        changeAddressViewModel.setNavigator(this)
        return changeAddressViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs on every layout pass, not once; when the fragment is not shown as a
        // BottomSheetDialog the as? cast yields null and nothing happens.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as? BottomSheetDialog)?.let { setAsBottomSheet(it, requireContext()) }
        }
    }

    override fun setupUI() {
        val user = myPreferences.loggedInUser
        val binding = viewDataBinding!!
        binding.ceBuildingName.ediCustom!!.setText(user?.door_no.toNonNullString())
        binding.ceStreet.ediCustom!!.setText(user?.residential_address.toNonNullString())
        binding.ceCity.ediCustom!!.setText(user?.city.toNonNullString())
        binding.cePostcode.ediCustom!!.setText(user?.postcode.toNonNullString())
    }

    /** The four fields joined as the settings row shows them: "12, High St, Leeds, LS1 1AA". */
    private fun addressText(user: User): String =
        listOf(user.door_no, user.residential_address, user.city, user.postcode)
            .filter { it.isNotEmpty() }.joinToString(", ")

    override fun setupObserver() {
        changeAddressViewModel.lvChangeAddress.observe(this, EventObserver {
            // The spinner is switched off first for every event, so only a LOADING event leaves it
            // on; SUCCESS and ERROR end with the button idle.
            viewDataBinding!!.lbSave.setLoading(false)
            when (it.status) {
                Status.LOADING -> viewDataBinding!!.lbSave.setLoading(true)
                Status.SUCCESS -> {
                    val binding = viewDataBinding!!
                    // Falls back to an empty User when none is stored; only the four address
                    // fields are overwritten, so other stored fields keep their values.
                    val user = myPreferences.loggedInUser ?: User()
                    user.door_no = binding.ceBuildingName.ediCustom!!.text.toString().trim()
                    user.residential_address = binding.ceStreet.ediCustom!!.text.toString().trim()
                    user.city = binding.ceCity.ediCustom!!.text.toString().trim()
                    user.postcode = binding.cePostcode.ediCustom!!.text.toString().trim()
                    myPreferences.saveLoggedInUser(user)
                    // Passes the title, the confirmation text and addressText of the just-saved
                    // user, so the success page shows the same four values the form held.
                    findNavController().navigate(
                        ChangeAddressDirections.actionChangeAddressToSuccessPageCommon(
                            getString(R.string.s8_change_home_address),
                            getString(R.string.s8_address_updated),
                            addressText(user)
                        )
                    )
                }
                Status.ERROR -> requireContext().showToast(it.message.toNonNullString())
            }
        })
    }

    /**
     * Clears any earlier error, then treats text that is empty after trimming as missing. For
     * example, "  " sets the error message, moves focus to the field and returns false, while "12"
     * returns true with no error.
     */
    private fun required(field: EditText, message: Int): Boolean {
        field.error = null
        if (field.text.toString().trim().isEmpty()) {
            field.error = getString(message)
            field.requestFocus()
            return false
        }
        return true
    }

    override fun onBackButtonClicked() {
        dismiss()
    }

    override fun onSaveButtonClicked() {
        val binding = viewDataBinding!!
        // The || chain stops at the first missing field, so only that field gets an error and
        // focus. With street and city both empty, only street is flagged, and city is checked
        // again on the next tap.
        if (!required(binding.ceBuildingName.ediCustom!!, R.string.enter_building_number) ||
            !required(binding.ceStreet.ediCustom!!, R.string.enter_street) ||
            !required(binding.ceCity.ediCustom!!, R.string.enter_city) ||
            !required(binding.cePostcode.ediCustom!!, R.string.enter_postcode)
        ) return
        // The request carries a new User holding only the four trimmed fields, not the stored
        // user.
        val user = User()
        user.door_no = binding.ceBuildingName.ediCustom!!.text.toString().trim()
        user.residential_address = binding.ceStreet.ediCustom!!.text.toString().trim()
        user.city = binding.ceCity.ediCustom!!.text.toString().trim()
        user.postcode = binding.cePostcode.ediCustom!!.text.toString().trim()
        changeAddressViewModel.executeChangeAddress(user)
    }
}
