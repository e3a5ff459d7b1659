/*
 * A bottom-sheet form of four bank fields. On submit it rejects any empty field and builds a
 * BankAccountModel from the trimmed text plus ids from the stored account and preferences. In the
 * sign-up path that model is kept in preferences and navigation continues. In the settings path
 * the view model sends it; a successful reply becomes the stored default bank, and then the
 * success page opens. The settings path also prefills the fields and triggers the connect-account
 * lookup.
 */
package com.alviria.ui.bank_detail

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.Status
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.BankAccountModel
import com.alviria.data.model.ConnectAccount
import com.alviria.databinding.FragmentBankDetailBinding
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The business's payout bank account.
 *
 * During sign-up (isFromRegister) the account is only stored as the connect account's external
 * account, which ConnectStripeAccount sends next. From settings the stored account is edited and
 * updated on the business's connect account, whose id is fetched first.
 */
@AndroidEntryPoint
class BankDetail : Hilt_BankDetail<FragmentBankDetailBinding, BankDetailViewModel>(),
    BankDetailNavigator {

    /**
     * Source of the logged-in user, business, stored bank and connect account data that this
     * screen reads and writes.
     */
    @Inject
    lateinit var myPreferences: MyPreferences

    /**
     * isFromRegister picks the sign-up path or the settings path throughout; it is false when the
     * argument is missing.
     */
    private val args: BankDetailArgs by navArgs()
    private val bankDetailViewModel: BankDetailViewModel by viewModels()

    override fun getViewModel(): BankDetailViewModel {
        bankDetailViewModel.setNavigator(this)
        return bankDetailViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_bank_detail

    override fun getBindingVariable(): Int = 6

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every global layout pass, not once, and casts dialog to BottomSheetDialog, so
        // this fragment has to be shown as a bottom-sheet dialog.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(requireContext())
        }
    }

    override fun setupUI() {
        with(getViewDataBinding()!!) {
            ceAccountHolderName.ediCustom!!.hint = getString(R.string.s5_account_holder_name)
            ceBankName.ediCustom!!.hint = getString(R.string.s5_bank_name)
            ceSortCode.ediCustom!!.hint = getString(R.string.s5_sort_code)
            ceAccountNumber.ediCustom!!.hint = getString(R.string.s5_account_number)
            // Sort code and account number get a numeric keyboard and digit-only input.
            ceSortCode.ediCustom!!.inputType = InputType.TYPE_CLASS_NUMBER
            ceAccountNumber.ediCustom!!.inputType = InputType.TYPE_CLASS_NUMBER
            // The button reads continue during sign-up, where submit only stores the account
            // locally, and confirm otherwise, where submit calls the server.
            lbSubmit.updateText(
                getString(if (args.isFromRegister) R.string.s5_continue else R.string.confirm),
                ContextCompat.getColor(requireContext(), R.color.color_primary_2)
            )
            lbSubmit.setSafeOnClickListener { submit() }
        }
        // Only the settings path prefills the fields and fetches; during sign-up the fields start
        // empty.
        if (!args.isFromRegister) {
            val bank = storedBank()
            with(getViewDataBinding()!!) {
                ceAccountHolderName.ediCustom!!.setText(bank.account_holder_name.toNonNullString())
                ceBankName.ediCustom!!.setText(bank.bank_name.toNonNullString())
                ceSortCode.ediCustom!!.setText(bank.sort_code.toNonNullString())
                ceAccountNumber.ediCustom!!.setText(bank.account_number.toNonNullString())
            }
            // The update is keyed by the connect account, so its id is fetched (and stored) first.
            bankDetailViewModel.executeGetAccountBalance(
                myPreferences.loggedInUser?.selected_business?.id.toNonNullString()
            )
        }
    }

    override fun setupObserver() {
        bankDetailViewModel.lvGetAccountBalance.observe(this) {
            // Every emission first hides the progress view, and only LOADING shows it again, so
            // success and error both leave it hidden.
            getViewDataBinding()!!.progressBankDetail.visibility = View.GONE
            when (it.status) {
                Status.LOADING -> getViewDataBinding()!!.progressBankDetail.visibility = View.VISIBLE
                // A missing or empty id is not saved. Submit then uses whatever connect account id
                // preferences already hold, or the stored bank's.
                Status.SUCCESS -> if (it.data != null && it.data!!.id != "") {
                    myPreferences.saveConnectAccountId(it.data!!.id)
                }
                else -> requireContext().showToast(it.message.toNonNullString())
            }
        }
        bankDetailViewModel.lvBankDetailAddUpdate.observe(this) {
            // Same pattern as the balance observer: loading is switched off on every emission and
            // on again only for LOADING.
            getViewDataBinding()!!.lbSubmit.setLoading(false)
            when (it.status) {
                Status.LOADING -> getViewDataBinding()!!.lbSubmit.setLoading(true)
                Status.SUCCESS -> {
                    // The success page opens even when the reply has no body; in that case the
                    // stored default bank stays as it was.
                    if (it.data != null) saveAsDefaultBank(it.data!!)
                    findNavController().navigate(
                        BankDetailDirections.actionBankDetailToSuccessPageCommon(
                            getString(R.string.s5_bank_details),
                            getString(R.string.s5_bank_details_updated),
                            ""
                        )
                    )
                }
                else -> requireContext().showToast(it.message.toNonNullString())
            }
        }
    }

    private fun submit() {
        val binding = getViewDataBinding()!!
        val fields = listOf(
            binding.ceAccountHolderName.ediCustom!!, binding.ceBankName.ediCustom!!,
            binding.ceSortCode.ediCustom!!, binding.ceAccountNumber.ediCustom!!
        )
        // Errors left from a previous attempt are cleared on all four fields before checking
        // again.
        fields.forEach { it.error = null }
        // The first empty field gets the error and the focus.
        val empty = fields.firstOrNull { it.text.toString().trim().isEmpty() }
        // Example: with holder and bank name filled but sort code blank, the sort code field gets
        // the error and the focus, the account number field is not flagged, and nothing is sent.
        if (empty != null) {
            empty.error = getString(R.string.s5_required)
            empty.requestFocus()
            return
        }
        // The new model keeps the stored account's id. The connect account id comes from
        // preferences when it is non-empty, else from the stored account. business_id is null when
        // no business is selected.
        val stored = storedBank()
        val bank = BankAccountModel(
            id = stored.id,
            business_id = myPreferences.loggedInUser?.selected_business?.id,
            connect_account_id = myPreferences.getConnectAccountId().takeUnless { it.isNullOrEmpty() } ?: stored.connect_account_id,
            account_holder_name = fields[0].text.toString().trim(),
            bank_name = fields[1].text.toString().trim(),
            sort_code = fields[2].text.toString().trim(),
            account_number = fields[3].text.toString().trim(),
        )
        // Sign-up: the bank is attached to the pending connect account in preferences, or to a new
        // one if none is stored, and nothing is sent from here.
        if (args.isFromRegister) {
            val connectAccount = myPreferences.connectAccount ?: ConnectAccount()
            connectAccount.external_account = bank
            myPreferences.saveConnectAccount(connectAccount)
            findNavController().navigate(BankDetailDirections.actionBankDetailToConnectStripeAccount())
        } else {
            // Settings: the view model sends the model, and lvBankDetailAddUpdate reports the
            // outcome.
            bankDetailViewModel.executeBankDetailAddUpdate(bank)
        }
    }

    /**
     * The account on file: the selected business's default bank (refreshed from the server at each
     * start), else the one stored at the last business selection.
     */
    private fun storedBank(): BankAccountModel =
        myPreferences.loggedInUser?.selected_business?.default_bank?.takeIf { it.id.toNonNullString() != "" }
            ?: myPreferences.getGetBankDetail()

    /** The updated account becomes the default bank of the stored business and user. */
    private fun saveAsDefaultBank(bank: BankAccountModel) {
        // Saved on its own first, so the fallback in storedBank also sees the new account.
        myPreferences.saveBankDetail(bank)
        val user = myPreferences.loggedInUser
        // If the user has no selected business, the separately stored business receives the bank
        // instead.
        val business = user?.selected_business ?: myPreferences.loggedInBusiness
        if (business != null) {
            business.default_bank = bank
            myPreferences.saveBusiness(business)
        }
        if (user != null) {
            // A user without a selected business now gets the stored business as its selection,
            // carrying the new default bank.
            user.selected_business = business
            myPreferences.saveLoggedInUser(user)
        }
    }

    override fun onBackButtonClicked() {
        // Back only pops this destination; nothing typed is saved.
        findNavController().popBackStack()
    }
}
