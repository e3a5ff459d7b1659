/*
 * Builds the menu screen: it shows the app version, an optional battery level and device id, the
 * selected business name and the user's name, all read from MyPreferences, then fills the
 * RecyclerView with a fixed list of entries. A tap on an entry is routed by its title to a
 * navigation action from MenuDirections. Logout is the exception: it asks for confirmation, then
 * clears the stored preferences and goes to login. setupUI needs viewDataBinding to be set,
 * because every access to it uses !!.
 */
package com.alviria.ui.menu

import android.app.AlertDialog
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.IdentificationModel
import com.alviria.databinding.FragmentMenuBinding
import com.alviria.ui.base.Application
import com.alviria.ui.base.MainActivity
import com.alviria.utils.getAppVersion
import com.alviria.utils.getBatteryPercentage
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class Menu : Hilt_Menu<FragmentMenuBinding, MenuViewModel>(), MenuInterface {

    @Inject
    lateinit var myPreferences: MyPreferences
    private lateinit var menuListAdapter: MenuListAdapter

    private val menuViewModel: MenuViewModel by viewModels()

    override fun getViewModel(): MenuViewModel {
        // Each fetch registers this fragment as the view model's navigator before returning it, so
        // the view model can call back into this screen.
        menuViewModel.setNavigator(this)
        return menuViewModel
    }

    override fun getBindingVariable(): Int = 33

    override fun getLayoutId(): Int = R.layout.fragment_menu

    override fun setupUI() {
        viewDataBinding!!.txtAppVersion.text = "App Version :" + requireContext().getAppVersion()

        // The battery row is only shown when the app flags an S700 device and the reading is not
        // -1. The percentage is read a second time to build the text.
        if (Application.instance.isS700Device && requireContext().getBatteryPercentage() != -1) {
            viewDataBinding!!.txtBatteryPercentage.visibility = View.VISIBLE
            viewDataBinding!!.txtBatteryPercentage.text =
                "Battery Percentage:- " + requireContext().getBatteryPercentage() + "%"
        }

        // The device id row is shown only when a registration exists and its id is not "" after
        // toNonNullString. Otherwise the row keeps its layout visibility.
        if (myPreferences.getDeviceRegistration() != null && (myPreferences.getDeviceRegistration()!!.device_id).toNonNullString() != "") {
            viewDataBinding!!.txtDeviceId.visibility = View.VISIBLE
            viewDataBinding!!.txtDeviceId.text = myPreferences.getDeviceRegistration()!!.device_id
        }

        // The title is hidden when the business name is "" after toNonNullString. Otherwise the
        // name is written, falling back to "" if getLoggedInUser returns null on this second read.
        if (myPreferences.getLoggedInUser()?.selected_business?.restaurant_name.toNonNullString() == "") {
            viewDataBinding!!.txtTitle.visibility = View.GONE
        } else {
            viewDataBinding!!.txtTitle.text = myPreferences.getLoggedInUser()?.let {
                it.selected_business?.restaurant_name
            } ?: ""
        }
        // The subtitle is the first and last name joined by one space, each passed through
        // toNonNullString.
        viewDataBinding!!.txtSubTitle.text =
            "${myPreferences.getLoggedInUser()?.first_name.toNonNullString()} ${
                myPreferences.getLoggedInUser()?.last_name.toNonNullString()
            }"

        initMenuListAdapter()
    }

    override fun setupObserver() {
        (requireActivity() as MainActivity).menuPageSelect()
    }

    override fun onBackButtonClicked() {
        findNavController().popBackStack()
    }

    /**
     * Taps are dispatched on the exact title strings below, and the when has no else. If a title
     * here is renamed without changing its branch, tapping that entry does nothing.
     */
    private fun initMenuListAdapter() {
        val menuList: MutableList<IdentificationModel> = ArrayList()

        menuList.add(IdentificationModel(R.drawable.ic_user, "Users"))
        menuList.add(IdentificationModel(R.drawable.ic_document, "Reports"))
        // "Change Business" and "Settings" use the same icon, so only the title tells them apart.
        menuList.add(IdentificationModel(R.mipmap.settings, "Change Business"))
        menuList.add(
            IdentificationModel(
                R.drawable.baseline_credit_card_24,
                getString(R.string.hardware)
            )
        )
        menuList.add(IdentificationModel(R.mipmap.settings, "Settings"))
        menuList.add(IdentificationModel(R.drawable.ic_dispute_like, "Dispute Centre"))
        menuList.add(IdentificationModel(R.drawable.ic_message_circle, "Support"))
        menuList.add(IdentificationModel(R.drawable.ic_user, "Logout"))

        // The lambda receives the tapped model and its position. The position i is ignored, and
        // dispatch uses obj.title only.
        menuListAdapter = MenuListAdapter(requireContext(), menuList)
        { obj, i ->
            when (obj.title) {
                "Change Business" -> {
                    // Passes true, so the business selection screen receives isFromChangeBusiness
                    // = true instead of its default false.
                    findNavController().navigate(
                        MenuDirections.actionMenuToSelectBusiness(isFromChangeBusiness = true)
                    )
                }

                // This branch matches against the same string resource used for the entry above,
                // so it still matches when the text is localized.
                getString(R.string.hardware) -> {
                    findNavController().navigate(
                        MenuDirections.actionMenuToHardware2()
                    )
                }

                "Reports" -> {
                    // Opens the report screen with "" for from date, to date and selected type.
                    val action = MenuDirections.actionMenuToViewReport("", "", "")
                    findNavController().navigate(action)
                }

                "Dispute Centre" -> {
                    val action = MenuDirections.actionMenuToDispute()
                    findNavController().navigate(action)
                }

                "Settings" -> {
                    val action = MenuDirections.actionMenuToSetting()
                    findNavController().navigate(action)
                }

                "Support" -> {
                    val action = MenuDirections.actionMenuToSupport()
                    findNavController().navigate(action)
                }

                "Logout" -> {
                    logout()
                }

                "Users" -> {
                    val action = MenuDirections.actionMenuToUsersRole()
                    findNavController().navigate(action)
                }
            }
        }
        viewDataBinding!!.rvMenuList.adapter = menuListAdapter
    }

    /**
     * Confirming sets login to false, clears all preferences, then navigates to login. "No" only
     * dismisses the dialog.
     */
    private fun logout() {
        AlertDialog.Builder(context)
            .setMessage("Are you sure you want to logout?")
            .setPositiveButton(R.string.yes) { dialog, which ->
                myPreferences.setLogin(false)
                myPreferences.clear()
                val direction = MenuDirections.actionMenuToLogin()
                findNavController().navigate(direction)
            }
            .setNegativeButton(R.string.no, null)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
            .apply {
                // Colours are applied after show(), because AlertDialog.getButton returns the
                // buttons only once the dialog has been shown.
                this.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
                this.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.color_primary)
                )
            }
    }
}
