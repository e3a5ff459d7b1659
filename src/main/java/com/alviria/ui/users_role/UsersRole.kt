/*
 * Shows the logged-in user's full name and initials, plus a list of two roles the user can enter
 * or leave. The active role lives in `myPreferences.merchantRole`, where 0 means no role. Leaving
 * a role happens at once, but entering one waits for the password dialog's success callback. After
 * either change, the adapter gets the new role and is reattached so the list redraws. Back presses
 * pop the navigation back stack.
 */
package com.alviria.ui.users_role

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.IdentificationModel
import com.alviria.databinding.FragmentUsersRoleBinding
import com.alviria.utils.showPasswordDialog
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UsersRole :
    Hilt_UsersRole<FragmentUsersRoleBinding, UsersRoleViewModel>(), UsersRoleNavigator {
    private val usersRoleViewModel: UsersRoleViewModel by viewModels()
    private lateinit var userRoleAdapter: UserRoleAdapter

    @Inject
    lateinit var myPreferences: MyPreferences
    /**
     * Registers this fragment as the navigator each time the view model is handed out, so the view
     * model can call back into `onBackClicked`.
     */
    override fun getViewModel(): UsersRoleViewModel {
        usersRoleViewModel.setNavigator(this)
        return usersRoleViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_users_role
    }

    override fun setupUI() {
        viewDataBinding!!.txtUserName.text =
            myPreferences.loggedInUser?.first_name.toNonNullString() + " " + myPreferences.loggedInUser?.last_name.toNonNullString()
        // Takes the first letter of each non-empty name, for example "ann" and "bo" give "AB". An
        // empty first name yields only the last initial, and two empty names leave the badge
        // blank.
        var nameShort = ""
        if (myPreferences.loggedInUser?.first_name.toNonNullString().isNotEmpty()) {
            nameShort += myPreferences.loggedInUser?.first_name.toNonNullString().first()
        }
        if (myPreferences.loggedInUser?.last_name.toNonNullString().isNotEmpty()) {
            nameShort += myPreferences.loggedInUser?.last_name.toNonNullString().first()
        }
        viewDataBinding!!.txtUserNameFirst.text = nameShort.uppercase()
        setUserRoleAdapter()
    }

    private fun setUserRoleAdapter() {
        // Role types 1 and 2 are the values stored in `merchantRole`. The dialog title below also
        // checks for 2.
        val userRoleList = arrayListOf<IdentificationModel>()
        userRoleList.add(IdentificationModel(roleType = 1, name = "Supervisor"))
        userRoleList.add(IdentificationModel(roleType = 2, name = "Admin"))
        userRoleAdapter =
            UserRoleAdapter(requireContext(), userRoleList, myPreferences.merchantRole) { it, _ ->
                // Tapping the active role leaves it; any other role asks for the password first
                if (myPreferences.merchantRole == it.roleType) {
                    myPreferences.saveMerchantRole(0)
                    userRoleAdapter.updateUserRole(0)
                    // Detaching and reattaching the same adapter makes the RecyclerView rebind
                    // every row, so the selection highlight reflects the new role.
                    viewDataBinding!!.rvUserRole.adapter = null
                    viewDataBinding!!.rvUserRole.adapter = userRoleAdapter
                    requireContext().showToast("Logout successfully")
                } else {
                    // The role switch below runs only in the dialog's completion callback.
                    // Dismissing the dialog leaves the stored role unchanged.
                    showPasswordDialog(
                        this,
                        getString(R.string.password_validation),
                        getString(if (it.roleType == 2) R.string.admin_title else R.string.supervisor_title),
                        myPreferences.loggedInUser?.selected_business,
                        roleType = it.roleType,
                    ) { _, _ ->
                        myPreferences.saveMerchantRole(it.roleType)
                        it.currentRoleType = it.roleType
                        userRoleAdapter.updateUserRole(it.roleType)
                        viewDataBinding!!.rvUserRole.adapter = null
                        viewDataBinding!!.rvUserRole.adapter = userRoleAdapter
                        requireContext().showToast("Logged in successfully")
                    }
                }
            }
        viewDataBinding!!.rvUserRole.adapter = userRoleAdapter
    }

    override fun setupObserver() {

    }


    override fun onBackClicked() {
        findNavController().popBackStack()
    }

    override fun getBindingVariable(): Int {
        return 52
    }
}
