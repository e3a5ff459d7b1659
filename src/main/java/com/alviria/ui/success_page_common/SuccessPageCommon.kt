/*
 * Shows a success message in a bottom sheet, built from navigation arguments, with a button that
 * navigates to home. The overrides give the base fragment its view model, layout and binding
 * variable. setupUI fills the title texts and reveals the optional labels only when their
 * arguments hold text. setupObserver does nothing because there is no observed data.
 */
package com.alviria.ui.success_page_common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.databinding.FragmentSuccessPageCommonBinding
import com.alviria.ui.base.BaseFragment
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SuccessPageCommon :
    Hilt_SuccessPageCommon<FragmentSuccessPageCommonBinding, SuccessPageCommonViewModel>(),
    SuccessPageCommonNavigator {
    private val successPageCommonViewModel: SuccessPageCommonViewModel by viewModels()
    private val args: SuccessPageCommonArgs by navArgs()

    override fun getViewModel(): SuccessPageCommonViewModel {
        // The fragment registers itself as navigator each time the view model is requested, before
        // handing it back.
        successPageCommonViewModel.setNavigator(this)
        return successPageCommonViewModel
    }

    override fun getBindingVariable(): Int = 50

    override fun getLayoutId(): Int {
        return R.layout.fragment_success_page_common
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-apply the bottom sheet sizing whenever the layout changes
        view.viewTreeObserver.addOnGlobalLayoutListener {
            // The cast assumes the fragment is shown as a BottomSheetDialog; any other dialog, or
            // none, makes it throw when the listener runs.
            val bottomSheetDialog = dialog as BottomSheetDialog
            bottomSheetDialog.setAsBottomSheet(requireContext())
        }
    }

    override fun setupUI() {
        getViewDataBinding()!!.txtSetting.text = args.title
        getViewDataBinding()!!.txtPaymentApprov.text = args.successTitle

        // The label stays at its layout visibility and text unless toNonNullString yields a
        // non-empty value.
        if (args.newEmail.toNonNullString() != "") {
            getViewDataBinding()!!.txtNewEmail.visibility = View.VISIBLE
            getViewDataBinding()!!.txtNewEmail.text = args.newEmail.toNonNullString()
        }

        // The same rule as for the new email: the text view is shown only for non-empty text.
        if (args.successCommon.toNonNullString() != "") {
            getViewDataBinding()!!.txtSuccessCommon.visibility = View.VISIBLE
            getViewDataBinding()!!.txtSuccessCommon.text = args.successCommon.toNonNullString()
        }

        getViewDataBinding()!!.lbPaymentSuccess.setOnClickListener {
            // No argument is passed, so the action carries the default fromPaymentType of
            // from_card_reader.
            findNavController().navigate(
                SuccessPageCommonDirections
                    .actionSuccessPageCommonToHome2()
            )
        }
    }

    override fun setupObserver() {
    }

}
