/*
 * Shows a merchant's banking screen and decides what it holds. It first checks that the logged-in
 * business has issuing_service and that the device registration carries caller_id; if either check
 * fails, only a message overlay is shown. Otherwise it fills a ViewPager with up to three pages
 * chosen by business flags, and shows balance and action cards that follow the selected page. Two
 * asynchronous calls feed shared state: getBalance caches the formatted card balance in the
 * balance view's tag, and fetchWalletList sets isUbsidiWallet, which steers the withdraw card.
 * visibleAccountMenu records isFromCard, which the make-payment card reads later, and the view
 * fields must be bound by initViews before onViewCreated reads them.
 */
package com.alviria.ui.caxton_module

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.stripe.stripeterminal.external.api.ApiError
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.CaxTonGetPinModel
import com.alviria.data.model.WalletListModel
import com.alviria.data.network.ApiEndPoints
import com.alviria.ui.baas_banking.BASSBanking
import com.alviria.ui.base.BaseFragment
import com.alviria.utils.CommonFunctions
import com.alviria.utils.ToastUtils
import com.alviria.utils.Validators
import com.alviria.utils.Validators1
import com.alviria.utils.setSafeOnClickListener
import com.alviria.utils.toNonNullString

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

/**
 * Holds nullable view references bound once in initViews; most later code dereferences them with
 * !!, so every id looked up there must exist in the inflated layout before those paths run.
 */
@AndroidEntryPoint
class CaxTonCardAndBank : Hilt_CaxTonCardAndBank() {
    var txtCard: TextView? = null
    var txtAccount: TextView? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    /**
     * Wallet page, created only when merchantBusiness.pouch_service is set and null otherwise;
     * every place that forwards work to it checks it for null first.
     */
    var caxTonUbsidiWallet: CaxTonUbsidiWallet? = null
    /**
     * Created on every approved visit, but added to the pager only when issuing_service is set.
     */
    var issuingCardList: IssuingCardList? = null
    /**
     * Pages are added in this order: Wallet, then the financial page, then Card; pageSlot works
     * out a page's kind from its title.
     */
    private var viewpagerAdapter: ViewpagerAdapter? = null
    var card_withdraw: CardView? = null
    /**
     * Written only by visibleAccountMenu; true while the card page's menu is shown, so the
     * make-payment card opens the top-up transaction list instead of the card payment screen.
     */
    var isFromCard = false
    /**
     * Set from the wallet list response: true only for a non-null, non-empty list; it stays false
     * on error, and then the withdraw card goes straight to the bank transfer.
     */
    var isUbsidiWallet = false
    /**
     * Set to 1 after a banking request succeeds.
     */
    var requestCount = 0
    private var tvNoData: TextView? = null
    var layoutContent: ConstraintLayout? = null
    var cvToolbar: CardView? = null
    private var imgSetting: ImageView? = null
    private var constNoData: ConstraintLayout? = null
    /**
     * Its text shows the wallet balance or the card balance, depending on the page, while its tag
     * keeps the last card balance fetched by getBalance.
     */
    var txt_available_balance_value: TextView? = null
    var txtDeviceIsNotApprove: TextView? = null
    private var card_redeem_card: CardView? = null
    private var btnStartWallet: TextView? = null
    var txt_make_payment: TextView? = null
    var txt_available_balance: TextView? = null
    private var card_make_payment: CardView? = null
    var txtBanking: TextView? = null
    private var llBanking: LinearLayout? = null
    var constMaintenance: ConstraintLayout? = null
    var mainGroup: Group? = null
    var constDeviceIsNotApprove: ConstraintLayout? = null

    @Inject
    lateinit var myPreferences: MyPreferences
    /**
     * Used only by getBankRequestCount.
     */
    private val caxTonCardAndBankViewModel: CaxTonCardAndBankViewModel by viewModels()

    companion object {
        // Lives in the companion, so it is shared by every instance; a list posted to it reaches
        // the wallet page of whichever view is observing it in onViewCreated.
        var walletListModels: MutableLiveData<ArrayList<WalletListModel>> = MutableLiveData()

    }

    /**
     * Declared as a member rather than in the companion, so it needs an existing instance to call;
     * it returns a new fragment with an empty arguments bundle.
     */
    fun newInstance(): CaxTonCardAndBank {
        val fragment = CaxTonCardAndBank()
        fragment.arguments = Bundle()
        return fragment
    }

    /**
     * Looks up every view field that onViewCreated and the listeners later dereference.
     */
    override fun initViews(v: View) {
        super.initViews(v)
        mainGroup = v.findViewById(R.id.mainGroup)
        viewPager = v.findViewById<ViewPager>(R.id.viewPager)
        llBanking = v.findViewById(R.id.llBanking)
        card_withdraw = v.findViewById(R.id.card_withdraw)
        card_make_payment = v.findViewById(R.id.card_make_payment)
        card_redeem_card = v.findViewById(R.id.card_redeem_card)
        txt_make_payment = v.findViewById(R.id.txt_make_payment)
        txtCard = v.findViewById(R.id.txtCard)
        imgSetting = v.findViewById(R.id.img_setting)
        txtAccount = v.findViewById(R.id.txtAccount)
        tvNoData = v.findViewById(R.id.tvNoData)
        btnStartWallet = v.findViewById(R.id.btnStartWallet)
        txt_available_balance_value = v.findViewById(R.id.txt_available_balance_value)
        txt_available_balance = v.findViewById(R.id.txt_available_balance)
        txtBanking = v.findViewById(R.id.txtBanking)
        constNoData = v.findViewById(R.id.constNoData)
        layoutContent = v.findViewById(R.id.layoutContent)
        constMaintenance = v.findViewById(R.id.constMaintenance)
        constDeviceIsNotApprove = v.findViewById(R.id.constDeviceIsNotApprove)
        txtDeviceIsNotApprove = v.findViewById(R.id.txtDeviceIsNotApprove)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot because the fragment manager attaches the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_cax_ton_card_and_bank, container, false)
    }


    /**
     * Shows the wallet balance from merchantBusiness.pouch_weight, prefixed with the currency
     * symbol. A value that Validators1 reports as null or empty shows symbol plus 0.00; otherwise,
     * for example, "12.5" is parsed to 12.5f and passed to formatTo2Digit. A non-empty value that
     * toFloat cannot parse throws out of this method.
     */
    private fun displayAccountBalance() {
        if (Validators1.isNullOrEmpty(merchantBusiness.pouch_weight))
            txt_available_balance_value!!.text =
                myApp.currencySymbol + "0.00"
        else
            txt_available_balance_value!!.text = myApp.currencySymbol + CommonFunctions.formatTo2Digit(
                merchantBusiness.pouch_weight!!.toFloat()
            )
    }


    /**
     * Ends in one of three states: a no-service message, a device-not-approved message, or the
     * full tabbed screen with its listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (myApp.myPreferences.loggedInBusiness != null && myApp.myPreferences.loggedInBusiness!!.issuing_service) {
            Log.e("skmsksksksks", "kwsksks " + myApp.myPreferences.deviceRegistration)
            // A missing device registration counts the same as one without caller_id.
            if (myApp.myPreferences.deviceRegistration == null || !myApp.myPreferences.deviceRegistration!!.caller_id) {
                dataNotApproveUI("Your device does not have permission to access the banking service. Please contact our support team to activate access for your device.")
            } else {
                mainGroup?.visibility = View.VISIBLE
                // The wallet list arrives asynchronously, so its callback may run after the pager
                // below has been set up, and it checks the current page itself.
                fetchWalletList()
                displayAccountBalance()
                // A true isBankingEnable shows the maintenance panel and hides the content; false
                // does the reverse.
                if (!myPreferences.isBankingEnable) {
                    layoutContent?.visibility = View.VISIBLE
                    constMaintenance?.visibility = View.GONE
                } else {
                    constMaintenance?.visibility = View.VISIBLE
                    layoutContent?.visibility = View.GONE
                }
                // The child fragment manager ties the page fragments to this fragment's lifecycle.
                viewpagerAdapter = ViewpagerAdapter(childFragmentManager, 1)
                issuingCardList = IssuingCardList.newInstance()
                if (merchantBusiness.pouch_service) {
                    txtAccount!!.visibility = View.VISIBLE
                    caxTonUbsidiWallet = CaxTonUbsidiWallet.newInstance()
                    viewpagerAdapter!!.addFragment(caxTonUbsidiWallet!!, "Wallet")
                }
                llBanking!!.visibility = View.VISIBLE
                // Marks the account label as the default; onPageSelected(0) below clears it and
                // activates the label of whatever page actually comes first.
                txtAccount!!.isActivated = true
                if (!Validators1.isNullOrEmpty(merchantBusiness.finance_user_id) && merchantBusiness.issuing_service){

                }
                // With no baas_id, the financial page is added only when baas_transfer is on and a
                // default_baas_id exists. That default is copied into baas_id and saved, and the
                // tab is labelled Financial transfer. If the saved business then has a non-empty
                // baas_id, later visits take the else branch and label the tab Financial account.
                if (Validators.isNullOrEmpty(
                        myApp.myPreferences.loggedInBusiness?.baas_id.toNonNullString()
                    )
                ) {
                    if (myApp.myPreferences.loggedInBusiness != null && myApp.myPreferences.loggedInBusiness!!.baas_transfer && !Validators.isNullOrEmpty(
                            myApp.myPreferences.loggedInBusiness?.default_baas_id.toNonNullString()
                        )
                    ) {
                        val loggedInBusiness = myApp.myPreferences.loggedInBusiness
                        Log.e("defaultbassId","hshss ${loggedInBusiness?.default_baas_id}")
                        loggedInBusiness?.baas_id = loggedInBusiness?.default_baas_id
                        myApp.myPreferences.saveBusiness(loggedInBusiness)
                        txtBanking!!.visibility = View.VISIBLE
                        txtBanking?.text = "Financial transfer"
                        viewpagerAdapter!!.addFragment(newInstanceBASSBanking(), "Financial transfer")
                    }
                } else {
                    txtBanking?.text = "Financial account"
                    txtBanking!!.visibility = View.VISIBLE
                    viewpagerAdapter!!.addFragment(
                        newInstanceBASSBanking(),
                        "Financial account"
                    )
                }
                // The card page is added last, and its balance request starts here; the result is
                // cached in the tag rather than shown directly.
                if (merchantBusiness.issuing_service) {
                    getBalance()
                    txtCard!!.visibility = View.VISIBLE
                    viewpagerAdapter!!.addFragment(issuingCardList!!, "Card")
                }
                // The redeem card is shown here too; visibleAccountMenu hides it again on
                // non-wallet pages.
                if (merchantBusiness.load_bank) {
                    card_redeem_card!!.visibility = View.VISIBLE
                }
                imgSetting?.setSafeOnClickListener {
                    findNavController().navigate(CaxTonCardAndBankDirections.actionCaxTonCardAndBankToSetting())
                }
                // This sets a default menu. The first page's own menu is applied through the
                // listener below once the adapter is set.
                visibleAccountMenu(true, false)
                val pageListener = object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Tabs are added in a fixed order: Wallet when pouch_service is set, then the
                    // financial tab when a baas id applies, then Card when issuing_service is set.
                    // The cases below go by the kind of page selected (pageSlot), so they hold
                    // whichever of the tabs were added.
                    override fun onPageSelected(position: Int) {
                        // All three labels are cleared first so that only the selected page's
                        // label stays activated.
                        txtAccount!!.isActivated = false
                        txtCard!!.isActivated = false
                        txtBanking!!.isActivated = false
                        // Because the slot comes from the page title, a page whose title is
                        // neither Wallet nor Card is handled as slot 1.
                        when (pageSlot(position)) {
                            0 -> {
                                visibleAccountMenu(true, false)
                                txtAccount!!.isActivated = true
                                displayAccountBalance()
                            }
                            // Slot 1 is the financial tab, whose label was then made visible.
                            1 -> if (txtBanking!!.visibility == View.VISIBLE) {
                                txtBanking!!.isActivated = true
                                // The financial page hides the balance and the withdraw and
                                // payment cards directly, without visibleAccountMenu; going back
                                // to the wallet page makes them visible again through
                                // visibleAccountMenu(true, false).
                                txt_available_balance!!.visibility = View.GONE
                                txt_available_balance_value!!.visibility = View.GONE
                                card_withdraw!!.visibility = View.GONE
                                card_make_payment!!.visibility = View.GONE
                            } else {
                                // Reached only if a slot-1 page exists while the banking label is
                                // hidden; it then gets the card menu.
                                txtCard!!.isActivated = true
                                // The card balance is cached in the tag by getBalance()
                                txt_available_balance_value!!.text =
                                    txt_available_balance_value!!.tag?.toString() ?: ""
                                visibleAccountMenu(false, true)
                            }
                            // Copies the cached card balance into the text, which shows empty if
                            // getBalance has not yet stored a value.
                            2 -> if (txtCard!!.visibility == View.VISIBLE) {
                                txtCard!!.isActivated = true
                                txt_available_balance_value!!.text =
                                    txt_available_balance_value!!.tag?.toString() ?: ""
                                visibleAccountMenu(false, true)
                            }
                            else -> {
                                visibleAccountMenu(false, false)
                                txtBanking!!.isActivated = true
                                displayAccountBalance()
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                }
                viewPager!!.addOnPageChangeListener(pageListener)
                viewPager!!.adapter = viewpagerAdapter
                // ViewPager does not report its first page when the adapter is set, so the
                // listener is called by hand. For example, with only a Card page, position 0 maps
                // to slot 2 and the card menu is shown. The count check skips this when no page
                // was added.
                if (viewpagerAdapter!!.count > 0) pageListener.onPageSelected(0)
                btnStartWallet!!.setSafeOnClickListener {
                    showRequestWalletDialog()
                }
                // Each label opens the page added under it, wherever it stands among the pages.
                txtCard!!.setSafeOnClickListener { viewPager!!.currentItem = pageIndexOf(2) }
                txtBanking!!.setSafeOnClickListener { viewPager!!.currentItem = pageIndexOf(1) }
                // Index 0 is the wallet page only when pouch_service added it; otherwise this
                // label opens whatever page was added first.
                txtAccount!!.setSafeOnClickListener { viewPager!!.currentItem = 0 }
                // With wallets present, a dialog offers card or bank transfer; without them, the
                // wallet page's bank-transfer view is clicked directly, if the page and view
                // exist.
                card_withdraw!!.setSafeOnClickListener {
                    if (isUbsidiWallet) showWithdrawDialog() else
                        if (caxTonUbsidiWallet != null && caxTonUbsidiWallet!!.constTransferBank != null)
                            caxTonUbsidiWallet!!.constTransferBank!!.performClick()
                }
                // Redeem only forwards a click to the wallet page's redeem view, so it does
                // nothing when pouch_service left that page uncreated.
                card_redeem_card!!.setSafeOnClickListener {
                    if (caxTonUbsidiWallet != null && caxTonUbsidiWallet!!.constRedeemBank != null)
                        caxTonUbsidiWallet!!.constRedeemBank!!.performClick()

                }
                // Reads isFromCard as last set by visibleAccountMenu.
                card_make_payment!!.setSafeOnClickListener {
                    if (isFromCard) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                IssuingTopUpTransactionActivity::class.java
                            )
                        )
                    } else {
                        findNavController().navigate(CaxTonCardAndBankDirections.actionCaxTonCardAndBankToCardPayment())
                    }
                }
                // Observed with viewLifecycleOwner, so forwarding stops once this fragment's view
                // is destroyed.
                walletListModels.observe(viewLifecycleOwner) { walletList: ArrayList<WalletListModel> ->
                    if (caxTonUbsidiWallet != null) if (caxTonUbsidiWallet != null) caxTonUbsidiWallet!!.walletList(
                        walletList
                    )
                }
            }
        } else {
            dataNotApproveUI("You Currently don't have any banking service with us.")
        }
    }

    /**
     * The kind of the page at [position], as the cases of onPageSelected number them: 0 wallet,
     * 1 financial account or transfer, 2 card (the order they are added in; any may be absent).
     */
    private fun pageSlot(position: Int): Int = when (viewpagerAdapter?.getPageTitle(position)) {
        "Wallet" -> 0
        "Card" -> 2
        else -> 1
    }

    /**
     * Returns the first pager position whose page has the given slot, or the current position when
     * no such page exists, so tapping the label leaves the pager where it is. With pages
     * [Financial transfer, Card], slot 2 gives 1.
     */
    private fun pageIndexOf(slot: Int): Int =
        (0 until viewpagerAdapter!!.count).firstOrNull { pageSlot(it) == slot } ?: viewPager!!.currentItem

    /**
     * Builds a new financial page with an empty arguments bundle on each call.
     */
    private fun newInstanceBASSBanking(): BASSBanking {
        val fragment = BASSBanking()
        val args = Bundle()
        fragment.arguments = args
        return fragment
    }

    /**
     * Fetches the card balance and caches it as display text in the tag of the balance view.
     * issuing_balance is treated as minor units: "1234" becomes symbol plus formatTo2Digit(12.34).
     * For "-1234", every minus sign is stripped, the value becomes 12.34, and a single minus is
     * put before the symbol.
     */
    private fun getBalance() {
        try {
            progressDialog.show()
            // The URL is the endpoint constant, followed by the business id and then
            // /get-balance/.
            AndroidNetworking.get(ApiEndPoints.BUSINESS_CARD_BALANCE + merchantBusiness.id + "/get-balance/")
                .build()
                .getAsObject(
                    WalletListModel::class.java,
                    object : ParsedRequestListener<WalletListModel> {
                        // The progress dialog is dismissed before parsing, so a parse failure in
                        // the try block still leaves it closed.
                        override fun onResponse(response: WalletListModel) {
                            try {
                                progressDialog.dismiss()
                                // An empty balance is cached as symbol plus 0.00 rather than left
                                // unset.
                                if (Validators.isNullOrEmpty(response.issuing_balance)) {
                                    txt_available_balance_value?.tag =
                                        myApp.currencySymbol + "0.00"
                                } else {
                                    if (response.issuing_balance.contains("-")) {
                                        txt_available_balance_value?.tag =
                                            "-" + myApp.currencySymbol + CommonFunctions.formatTo2Digit(
                                                response.issuing_balance.replace("-", "")
                                                    .toFloat() / 100
                                            )
                                    } else {
                                        txt_available_balance_value?.tag =
                                            myApp.currencySymbol + CommonFunctions.formatTo2Digit(
                                                response.issuing_balance.toFloat() / 100
                                            )
                                    }
                                }
                                // A card page already shown takes the balance now.
                                if ((viewpagerAdapter?.count ?: 0) > 0 && pageSlot(viewPager!!.currentItem) == 2)
                                    txt_available_balance_value?.text = txt_available_balance_value?.tag?.toString()
                            } catch (e: Exception) {
                                // Any parse failure is swallowed here. The tag keeps its previous
                                // value, or stays null, and then the card tab shows no balance.
                                e.printStackTrace()
                            }
                        }

                        // On failure only the progress dialog is closed; the tag keeps whatever
                        // value it had.
                        override fun onError(anError: ANError) {
                            progressDialog.dismiss()
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the overlay with the given message; mainGroup stays in its layout state because only
     * the approved path makes it visible.
     */
    private fun dataNotApproveUI(mgs: String) {
        constDeviceIsNotApprove?.visibility = View.VISIBLE
        txtDeviceIsNotApprove?.text = mgs
    }

    /**
     * Sets the balance row and action cards for a page. (true, false) is the wallet menu:
     * make-payment label, withdraw when finance_user_id is non-empty, redeem when load_bank is
     * set, and payment visible. (false, true) is the card menu: only the payment card, relabelled
     * to view top-up transactions. (false, false) hides withdraw, payment and redeem. The balance
     * label and value are made visible in every case.
     */
    private fun visibleAccountMenu(isUbsidi: Boolean, isFromCard: Boolean) {
        this.isFromCard = isFromCard
        txt_available_balance!!.visibility = View.VISIBLE
        txt_available_balance_value!!.visibility = View.VISIBLE
        if (isUbsidi) {
            txt_make_payment!!.text = getString(R.string.make_payment)
            // This branch only turns withdraw on; with an empty finance_user_id it keeps its
            // earlier visibility, which fetchWalletList may also have set.
            if (merchantBusiness.finance_user_id.toNonNullString() != "")
                card_withdraw!!.visibility = View.VISIBLE
            if (merchantBusiness.load_bank) {
                card_redeem_card!!.visibility = View.VISIBLE
            }
            card_make_payment!!.visibility = View.VISIBLE
        } else {
            card_withdraw!!.visibility = View.GONE
            card_make_payment!!.visibility = View.GONE
            if (isFromCard) {
                txt_make_payment!!.text = getString(R.string.view_all_top_of_transaction)
                card_make_payment!!.visibility = View.VISIBLE
            }
            card_redeem_card!!.visibility = View.GONE
        }
    }

    /**
     * Shows the progress dialog and asks the view model for the banking request count of the
     * selected business; if the id is missing, it passes an empty string.
     */
    private fun getBankRequestCount() {
        try {
            progressDialog.show()
            caxTonCardAndBankViewModel.executeBankRequestCount(
                myPreferences.loggedInUser?.selected_business?.id.toNonNullString()
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setObserver() {
        val mHashMap = HashMap<String, String>()
        mHashMap["business_id"] = merchantBusiness.id.toNonNullString()
        mHashMap["nopaginate"] = "1"
    }

    /**
     * Requests the business's wallets with nopaginate=1, without showing a progress dialog. A
     * non-empty list sets isUbsidiWallet and is passed to the wallet page.
     */
    private fun fetchWalletList() {
        try {
            val params = HashMap<String, String>()
            params["business_id"] = merchantBusiness.id.toNonNullString()
            params["nopaginate"] = "1"
            AndroidNetworking.get(ApiEndPoints.WALLET_LIST)
                .addQueryParameter(params)
                .build()
                .getAsObjectList(
                    WalletListModel::class.java,
                    object : ParsedRequestListener<ArrayList<WalletListModel>?> {
                        override fun onResponse(response: ArrayList<WalletListModel>?) {
                            try {
                                isUbsidiWallet = response != null && response.isNotEmpty()
                                if (caxTonUbsidiWallet != null) caxTonUbsidiWallet!!.walletList(
                                    response
                                )
                                // Withdraw is turned on here only while the pager is on position
                                // 0; on another page, visibleAccountMenu decides it at the next
                                // page change.
                                if (isUbsidiWallet || merchantBusiness.finance_user_id.toNonNullString() != "") {
                                    if (viewPager != null && viewPager!!.currentItem == 0) card_withdraw!!.visibility =
                                        View.VISIBLE
                                }
                                if (!isUbsidiWallet) setObserver()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // After an error, isUbsidiWallet keeps its earlier value, and withdraw can
                        // still be shown when a finance_user_id exists.
                        override fun onError(anError: ANError) {
                            setObserver()
                            if (merchantBusiness.finance_user_id.toNonNullString() != "") {
                                if (viewPager != null && viewPager!!.currentItem == 0) card_withdraw!!.visibility =
                                    View.VISIBLE
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Offers the two transfer targets and forwards each choice as a click on the wallet page's
     * matching view before closing. A touch outside the dialog does not close it.
     */
    private fun showWithdrawDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_withdraw_selection)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window!!
        // The attributes object is changed and then assigned back to the window, so the width,
        // height, gravity and animation take effect.
        val wlp: WindowManager.LayoutParams = window.attributes
        val imgClose: ImageView = dialog.findViewById(R.id.img_close)
        val txtTransferCard = dialog.findViewById<TextView>(R.id.txtTransferCard)
        val txtTransferBank = dialog.findViewById<TextView>(R.id.txtTransferBank)
        txtTransferCard!!.setSafeOnClickListener {
            if (caxTonUbsidiWallet != null && caxTonUbsidiWallet!!.constTransferWallet != null)
                caxTonUbsidiWallet!!.constTransferWallet!!.performClick()
            dialog.dismiss()
        }
        txtTransferBank!!.setSafeOnClickListener {
            if (caxTonUbsidiWallet != null && caxTonUbsidiWallet!!.constTransferBank != null)
                caxTonUbsidiWallet!!.constTransferBank!!.performClick()
            dialog.dismiss()
        }
        imgClose.setSafeOnClickListener { dialog.dismiss() }
        window.setGravity(Gravity.CENTER)
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.gravity = Gravity.CENTER
        wlp.windowAnimations = R.style.DialogAnimation
        window.attributes = wlp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Closes any open progress dialog when the fragment pauses, including one that a still-pending
     * request has not dismissed.
     */
    override fun onPause() {
        super.onPause()
        progressDialog?.dismiss()
    }

    /**
     * Collects a banking-service request. Name, email, valid email and phone are checked in that
     * order, and only the first failing field gets an error and focus. Notes are optional, and
     * Bank is preselected.
     */
    fun showRequestWalletDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_request_banking)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        val rdBank = dialog.findViewById<RadioButton>(R.id.rdBank)
        val rdCard = dialog.findViewById<RadioButton>(R.id.rdCard)
        val rdBoth = dialog.findViewById<RadioButton>(R.id.rdBoth)
        rdBank.isChecked = true
        val etName = dialog.findViewById<EditText>(R.id.etName)
        val etEmail = dialog.findViewById<EditText>(R.id.etEmail)
        val etNotes = dialog.findViewById<EditText>(R.id.etNotes)
        val etPhone = dialog.findViewById<EditText>(R.id.etPhone)
        val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
        val btnSubmit = dialog.findViewById<MaterialButton>(R.id.btnSubmit)
        btnSubmit.setSafeOnClickListener {
            if (etName.text.toString().isEmpty()) {
                etName.error = "Please enter name"
                etName.requestFocus()
            } else if (etEmail.text.toString().isEmpty()) {
                etEmail.error = "Please enter email"
                etEmail.requestFocus()
            } else if (!Validators1.isEmail(etEmail.text.toString())) {
                etEmail.error = "Please enter valid email"
                etEmail.requestFocus()
            } else if (etPhone.text.toString().isEmpty()) {
                etPhone.error = "Please enter phone number"
                etPhone.requestFocus()
            } else {
                val map = HashMap<String, String>()
                map["name"] = etName.text.toString()
                map["email"] = etEmail.text.toString()
                map["phone"] = etPhone.text.toString()
                map["message"] = etNotes.text.toString()
                map["business_id"] = merchantBusiness.id.toNonNullString()
                // interest is the checked radio's label lowercased with the default locale, so a
                // label of Bank is sent as bank; if neither Bank nor Card is checked, Both's label
                // is used.
                if (rdBank.isChecked) {
                    map["interest"] = rdBank.text.toString()
                        .lowercase(Locale.getDefault())
                } else if (rdCard.isChecked) {
                    map["interest"] = rdCard.text.toString()
                        .lowercase(Locale.getDefault())
                } else {
                    map["interest"] = rdBoth.text.toString()
                        .lowercase(Locale.getDefault())
                }
                bankingRequestApiCall(
                    map,
                    dialog
                )
            }
        }
        imgClose.setSafeOnClickListener { dialog.dismiss() }
        window.setGravity(Gravity.CENTER)
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.gravity = Gravity.CENTER
        wlp.windowAnimations = R.style.DialogAnimation
        window.attributes = wlp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Posts the request fields as body parameters. On success it records requestCount = 1 and
     * closes both the progress dialog and the form. On error the form stays open with the entered
     * values, so the user can submit again.
     */
    private fun bankingRequestApiCall(hashMap: HashMap<String, String>, dialog: Dialog?) {
        try {
            // Kept in a local value so the listener dismisses the same dialog instance that was
            // shown.
            val progressDialog = progressDialog
            progressDialog.show()
            AndroidNetworking.post(ApiEndPoints.BANKING_REQUEST)
                .addBodyParameter(hashMap)
                .build()
                .getAsObject(
                    CaxTonGetPinModel::class.java,
                    object : ParsedRequestListener<CaxTonGetPinModel> {
                        override fun onResponse(cardListModelResponse: CaxTonGetPinModel) {
                            try {
                                requestCount = 1
                                updateUI()
                                progressDialog.dismiss()
                                dialog?.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(anError: ANError) {
                            try {
                                progressDialog.dismiss()
                                // 401 and 403 give a session-expired toast. Other codes of 400 or
                                // above show the error body's message, or a generic one when none
                                // is parsed. Any code below 400 gets the generic message.
                                if (anError.errorCode == 401 || anError.errorCode == 403) {
                                    ToastUtils.makeLongToast(
                                        requireActivity(),
                                        "Session expired"
                                    )
                                } else if (anError.errorCode >= 400) {
                                    val apiError: ApiError? =
                                        anError.getErrorAsObject(ApiError::class.java)
                                    Log.e("onError", "onError " + anError.message)
                                    ToastUtils.makeSnackToast(
                                        requireActivity(),
                                        apiError?.message ?: "Something went wrong!!"
                                    )
                                } else {
                                    ToastUtils.makeSnackToast(
                                        requireActivity(),
                                        "Something went wrong!!"
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateUI() {}


}
