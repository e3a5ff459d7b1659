/*
 * Settings screen that fills each settings row from the logged-in user and bank details held in
 * MyPreferences, and sends each row click to a navigation action. getViewModel registers the
 * fragment as the view model's navigator. setupUI runs initData, which sets the listeners and the
 * row text. The navigator callbacks other than back have empty bodies, so navigation comes only
 * from the row listeners. The address and bank rows show an "Add ..." prompt when no value is
 * stored.
 */
package com.alviria.ui.setting

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.databinding.FragmentSettingBinding
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class Setting : Hilt_Setting<FragmentSettingBinding, SettingViewModel>(), SettingNavigator {
    private val settingViewModel: SettingViewModel by viewModels()

    @Inject
    lateinit var myPreferences: MyPreferences

    override fun getBindingVariable(): Int = 47

    override fun getViewModel(): SettingViewModel {
        // The navigator is set again every time the view model is requested, so it points at this
        // fragment instance.
        settingViewModel.setNavigator(this)
        return settingViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun setupUI() {
        initData()
    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    override fun setupObserver() {
    }

    override fun onManageNotificationClicked() {
    }

    override fun onChangePasswordClicked() {
    }

    override fun onEmailButtonClicked() {
    }

    override fun onChangeNumberClicked() {
    }

    override fun onChangeAddressClicked() {
    }

    override fun onChangeBusinessDetailClicked() {
    }

    override fun onChangeBankDetailClicked() {
    }

    private fun initData() {

        // initData reads the binding with !!, so it must run only after the binding exists, as it
        // does when called from setupUI.
        viewDataBinding!!.csEmail.setSafeOnClickListener {
            findNavController().navigate(SettingDirections.actionSettingToChangeEmailAddress())
        }
        viewDataBinding!!.csPassword.setSafeOnClickListener {
            findNavController().navigate(SettingDirections.actionSettingToCurrentPassword())
        }
        viewDataBinding!!.csMobileNumber.setSafeOnClickListener {
            findNavController().navigate(SettingDirections.actionSettingToChangeNumber())
        }
        viewDataBinding!!.csHomeAddress.setSafeOnClickListener {
            findNavController().navigate(SettingDirections.actionSettingToChangeAddress())
        }
        viewDataBinding!!.csBusinessDetail.setSafeOnClickListener {
            findNavController().navigate(
                SettingDirections.actionSettingToBusinessDetail(
                    false
                )
            )
        }
        viewDataBinding!!.csBankAccount.setSafeOnClickListener {
            findNavController().navigate(SettingDirections.actionSettingToBankDetail())
        }
        viewDataBinding!!.csNotification.setSafeOnClickListener {
            findNavController().navigate(SettingDirections.actionSettingToNotificationSetting())
        }
        // The password row always shows a fixed mask and never reads a stored value.
        viewDataBinding!!.csPassword.getTxt_field_title().setText("************")
        viewDataBinding!!.csEmail.getTxt_field_title()
            .setText(myPreferences.getLoggedInUser()?.login_email ?: "")
        // With no phone code, only the number is shown. Otherwise the row shows "+", the code, a
        // space and the number. For example, code "44" and number "123456" give "+44 123456".
        viewDataBinding!!.csMobileNumber.getTxt_field_title().setText(
            if (myPreferences.getLoggedInUser()?.country?.phone_code
                    .toNonNullString() == ""

            ) myPreferences.getLoggedInUser()?.contact_numbers.toNonNullString() else
                "+" + myPreferences.getLoggedInUser()?.country?.phone_code
                    .toNonNullString() + " " + myPreferences.getLoggedInUser()?.contact_numbers.toNonNullString()
        )

        // An empty assembled address switches the row to its empty-state prompt instead of showing
        // blank text.
        if (concateAddress().toNonNullString() != "")
            viewDataBinding!!.csHomeAddress.getTxt_field_title()
                .setText(concateAddress().toNonNullString())
        else
            viewDataBinding!!.csHomeAddress.setEmptyView(true, "Add Home Address")
        // Only the last four characters are shown after "**** ". For example, "12345678" becomes
        // "**** 5678". A value shorter than four characters is shown whole.
        if (myPreferences.getBankDetail.account_number.toNonNullString() != "")

            viewDataBinding!!.csBankAccount.getTxt_field_title()
                .setText("**** " + myPreferences.getBankDetail.account_number.toNonNullString()
                    .takeLast(4))
        else
            viewDataBinding!!.csBankAccount.setEmptyView(true, "Add Bank Account")

        // A missing user or business gives an empty name.
        viewDataBinding!!.csBusinessDetail.getTxt_field_title()
            .setText(myPreferences.getLoggedInUser()?.selected_business?.name.toNonNullString())


    }

    /**
     * Joins door_no, residential_address, city and postcode with ", " and skips each empty part.
     * If every part is empty, the result is "".
     */
    private fun concateAddress(): String {
        var address = ""
        if (myPreferences.getLoggedInUser()?.door_no.toNonNullString() != "") {
            address += myPreferences.getLoggedInUser()?.door_no
        }
        if (myPreferences.getLoggedInUser()?.residential_address.toNonNullString() != "") {
            address += ", " + myPreferences.getLoggedInUser()?.residential_address
        }
        if (myPreferences.getLoggedInUser()?.city.toNonNullString() != "") {
            address += ", " + myPreferences.getLoggedInUser()?.city
        }
        if (myPreferences.getLoggedInUser()?.postcode.toNonNullString() != "") {
            address += ", " + myPreferences.getLoggedInUser()?.postcode
        }
        // When door_no is empty the string starts with ", ", which is stripped here. For example,
        // ", High St, Town" becomes "High St, Town".
        return address.removePrefix(", ")

    }



}
