/*
 * Shows a support screen whose list holds two fixed contact rows, each an IdentificationModel with
 * an icon, a label and a contact value. setupUI sets the activity header and then builds the list
 * and attaches a SupportListAdapter to the bound RecyclerView. getViewModel registers this
 * fragment as the view model's navigator, and the back action pops the navigation back stack.
 */
package com.alviria.ui.support

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alviria.R
import com.alviria.data.model.IdentificationModel
import com.alviria.databinding.FragmentSupportBinding
import com.alviria.ui.base.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Support : Hilt_Support<FragmentSupportBinding, SupportViewModel>(), SupportNavigator {

    override fun getBindingVariable(): Int {
        return 51
    }


    private val supportViewModel by viewModels<SupportViewModel>()

    /**
     * Every call to getViewModel sets this fragment as the navigator again, so the view model
     * always points at the current fragment instance.
     */
    override fun getViewModel() = supportViewModel.apply {
        setNavigator(this@Support)
    }


    private lateinit var supportListAdapter: SupportListAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_support
    }

    override fun setupUI() {

        (requireActivity() as MainActivity).visibleHeader(
            getString(R.string.support), true
        )
        initSupportList()
    }


    /**
     * Builds a new two-row list and adapter on every call, so calling it again replaces the
     * adapter rather than adding rows.
     */
    private fun initSupportList() {
        val notificationList: ArrayList<IdentificationModel> = ArrayList()
        notificationList.add(
            IdentificationModel(
                R.drawable.ic_call, "Call Us", "+44 0000 000 000"

            )
        )
        notificationList.add(
            IdentificationModel(
                R.drawable.ic_mail, "Email Us", "admin@support.example"

            )
        )


        supportListAdapter =
            SupportListAdapter(

                requireContext(), notificationList
            ) { notification: IdentificationModel,
                position: Int ->
            }

        // The binding must already exist here, because the non-null assertion throws if
        // getViewDataBinding() returns null.
        getViewDataBinding()!!.rvListSupport.adapter = supportListAdapter


    }

    override fun onBackButtonClicked() {
        // Navigation goes back by removing this destination from the back stack.
        findNavController().popBackStack()

    }


    override fun setupObserver() {

    }


}
