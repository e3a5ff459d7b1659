/*
 * Fragment for editing a profile that lets the user pick a role from a popup list and writes the
 * chosen role's name into the role field. It registers itself as its view model's navigator;
 * onEditProfileClicked opens the popup and onBackButtonClicked pops the navigation back stack.
 * Each opening builds a new PopupWindow and ChangeUserRoleAdapter over three fixed roles and
 * passes the last picked id, so that role shows as chosen. Tapping a role records its id, fills
 * edtRole and dismisses the popup.
 */
package com.alviria.ui.edit_user_profile

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.data.model.UserRole
import com.alviria.databinding.FragmentEditProfileBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditProfile : Hilt_EditProfile<FragmentEditProfileBinding, EditProfileViewModel>(),
    EditProfileNavigator {
    /**
     * Holds the most recently built popup; every openPopup call replaces it, so it only refers to
     * the latest one.
     */
    var changeSortPopUp: PopupWindow? = null
    /**
     * Id of the last picked role. It starts as "0", which equals none of the ids "1", "2" or "3"
     * built in openPopup.
     */
    private var selectedRole: String? = "0"


    private val editProfileViewModel by viewModels<EditProfileViewModel>()

    /**
     * Sets the navigator each time the view model is requested, so navigator callbacks reach this
     * fragment instance.
     */
    override fun getViewModel(): EditProfileViewModel {
        editProfileViewModel.setNavigator(this)
        return editProfileViewModel
    }

    override fun getBindingVariable(): Int {
        return 25
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_profile
    }

    override fun setupObserver() {

    }

    override fun setupUI() {

    }


    @SuppressLint("InflateParams")
    private fun openPopup() {
        val layoutInflater =
            requireActivity().getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent because the PopupWindow supplies its own container, which is
        // why the lint warning is suppressed.
        val popupView = layoutInflater.inflate(R.layout.popup_select_country, null)
        changeSortPopUp = PopupWindow(requireActivity())
        changeSortPopUp!!.contentView = popupView
        changeSortPopUp!!.width = FrameLayout.LayoutParams.MATCH_PARENT
        changeSortPopUp!!.height = FrameLayout.LayoutParams.WRAP_CONTENT

        // A focusable popup takes touch and key input, so the back key closes it instead of
        // reaching the fragment.
        changeSortPopUp!!.isFocusable = true

        changeSortPopUp!!.setWindowLayoutMode(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A background drawable, even a plain ColorDrawable, lets the focusable popup close when
        // the user touches outside it.
        changeSortPopUp!!.setBackgroundDrawable(ColorDrawable())

        val rvCountries=popupView.findViewById<RecyclerView>(R.id.rvCountries)
        val tvCountryText=popupView.findViewById<TextView>(R.id.tvCountryText)

        tvCountryText.text="Select Role"
        // The header text also acts as the popup's close control.
        tvCountryText.setOnClickListener {
            changeSortPopUp!!.dismiss()
        }

        val location = IntArray(2)
        // Fills location with cvRole's on-screen x and y, which are used below to place the popup.
        viewDataBinding!!.cvRole.getLocationOnScreen(location)


        val list = ArrayList<UserRole>()
        list.add(UserRole("1","Owner"))
        list.add(UserRole("2","Manager"))
        list.add(UserRole("3","Staff"))
        // Passing the current selectedRole makes the previous pick appear chosen. The callback
        // writes the name into edtRole and then dismisses the popup; the !! on name throws if a
        // role has no name.
        val adapter=ChangeUserRoleAdapter(list, selectedRole) { _, _, itemData ->
            rvCountries.isVisible=false
            selectedRole = itemData.id
            viewDataBinding!!.edtRole.setText(itemData.name!!)
            changeSortPopUp!!.dismiss()
        }

        rvCountries.layoutManager=LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        rvCountries.adapter=adapter

        // x is cvRole's on-screen position. y is cvRole's on-screen top, plus 16
        // pixels. With NO_GRAVITY, both are measured from the window's top-left corner.
        changeSortPopUp!!.showAtLocation(
            viewDataBinding!!.cvRole,
            Gravity.NO_GRAVITY,
            location[0],
            location[1] + 16
        )
    }

    override fun onEditProfileClicked() {
        openPopup()
    }

    /**
     * Leaves this screen by popping the navigation back stack.
     */
    override fun onBackButtonClicked() {findNavController().popBackStack()
    }


}
