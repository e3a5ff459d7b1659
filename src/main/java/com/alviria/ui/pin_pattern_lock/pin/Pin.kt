/*
 * Collects a six-digit passcode as a bottom-sheet fragment, then either checks it against a stored
 * access PIN or, when none is stored, asks for it twice and saves it on a match. Digits arrive
 * from two places: the fixed btn0–btn9 and btnClear views, and a grid built by
 * PasscodeSelectionAdapter. Both paths append to or trim enteredPin or reEnteredPin, with
 * isOnConfirmPassword choosing which list, and both then call compareSizeAndCheck. That method
 * lights the six progress dots held in amountSelectionAdapter and decides what happens once six
 * digits are in. When the fingerPrintEnabled preference reads "ENABLED", setupUI also starts a
 * biometric prompt whose success goes straight to card payment.
 */
package com.alviria.ui.pin_pattern_lock.pin

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alviria.R
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.model.AppIntroModel
import com.alviria.databinding.FragmentPinBinding
import com.alviria.ui.base.MainActivity
import com.alviria.utils.BiometricResult
import com.alviria.utils.getPromptInfo
import com.alviria.utils.instanceOfBiometricPrompt
import com.alviria.utils.isDeviceSecure
import com.alviria.utils.openDeviceLock
import com.alviria.utils.setAsBottomSheet
import com.alviria.utils.setBioMetric
import com.alviria.utils.showToast
import com.alviria.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment holding the passcode state; setupUI must run before any key handler, because the
 * handlers use the lateinit adapters it creates.
 */
@AndroidEntryPoint
class Pin : Hilt_Pin<FragmentPinBinding, PinViewModel>(), PinNavigator {
    private val pinViewModel: PinViewModel by viewModels()
    /**
     * False while the first entry is collected; set to true only in the set-up flow, where no PIN
     * is stored, once six digits are in, and reset by onBackButtonClicked.
     */
    private var isOnConfirmPassword = false

    @Inject
    lateinit var myPreferences: MyPreferences

    private lateinit var passcodeSelectionAdapter: PasscodeSelectionAdapter
    private lateinit var amountSelectionAdapter: AmountSelectionAdapter
    /**
     * Digits of the first entry as one-character strings; every add path checks the size first, so
     * the list never holds more than six.
     */
    private val enteredPin = ArrayList<String>()
    /**
     * Digits of the confirmation entry, used only in the set-up flow and capped at six in the same
     * way.
     */
    private val reEnteredPin = ArrayList<String>()

    /**
     * Callback for the biometric prompt; success navigates to card payment with the argument
     * "from_card_reader", the same destination a matching PIN reaches.
     */
    private val biometricListener = object : BiometricResult() {
        override fun success() {
            findNavController().navigate(
                PinDirections.actionPin2ToCardPayment(
                    "from_card_reader"
                )
            )
        }

        // Lockout, user cancel or negative button, and every other error all end in
        // continueWithoutBiometric, so the fragment stays open for PIN entry.
        override fun failure(errorCode: Int, errorMessage: String) {
            when (errorCode) {
                BiometricPrompt.ERROR_LOCKOUT ->
                    continueWithoutBiometric(
                        "Maximum number of attempts exceeds! " + "Try again later",
                        tryAgain = false,
                        useDevicePassword = true
                    )

                BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON ->
                    continueWithoutBiometric(
                        "Unlock with Face ID/ Touch ID or password",
                        tryAgain = true
                    )

                else ->
                    continueWithoutBiometric(errorMessage)
            }
        }
    }

    /**
     * Registers this fragment as the view model's navigator each time the base class asks for the
     * view model.
     */
    override fun getViewModel() = this.pinViewModel.apply { setNavigator(this@Pin) }

    override fun getBindingVariable() = 42

    override fun getLayoutId() = R.layout.fragment_pin

    override fun setupObserver() {

    }

    override fun setupUI() {
        // Starts biometric authentication at once when the stored preference equals "ENABLED",
        // ignoring case.
        if (toNonNullString(myPreferences.fingerPrintEnabled).equals("ENABLED", true)) {
            onFaceDetectClicked()
        }

        // A stored PIN means this is the unlock flow, so the title and subtitle are replaced;
        // otherwise the layout's own texts for the set-up flow stay.
        if (toNonNullString(myPreferences.accessPin) != "") {
            viewDataBinding!!.txtTitle.setText("Enter Passcode")
            viewDataBinding!!.txtSubTitle.setText("")
        }


        // The dot adapter has to exist before any listener runs, since every handler writes into
        // its amountSelectionList.
        initAmountSelectionAdapter()
        setAmountSelectionAdapter()
        // Each digit button appends only while the active list has fewer than six entries,
        // highlights itself, and runs the size check even when nothing was added.
        viewDataBinding!!.btn0.setOnClickListener {
            if (isOnConfirmPassword) {
                if (reEnteredPin.size != 6) {
                    reEnteredPin.add("0")
                }
            } else {
                if (enteredPin.size != 6) {
                    enteredPin.add("0")
                }
            }
            setEnabled(R.id.btn0)
            compareSizeAndCheck()
        }

        viewDataBinding!!.btn1.setOnClickListener {
            if (isOnConfirmPassword) {
                if (reEnteredPin.size != 6) {
                    reEnteredPin.add("1")
                }
            } else {
                if (enteredPin.size != 6) {
                    enteredPin.add("1")
                }
            }
            setEnabled(R.id.btn1)
            compareSizeAndCheck()
        }

        viewDataBinding!!.btn2.setOnClickListener {
            if (isOnConfirmPassword) {
                if (reEnteredPin.size != 6) {
                    reEnteredPin.add("2")
                }
            } else {
                if (enteredPin.size != 6) {
                    enteredPin.add("2")
                }
            }
            setEnabled(R.id.btn2)
            compareSizeAndCheck()
        }

        viewDataBinding!!.btn3.setOnClickListener {
            if (isOnConfirmPassword) {
                if (reEnteredPin.size != 6) {
                    reEnteredPin.add("3")
                }
            } else {
                if (enteredPin.size != 6) {
                    enteredPin.add("3")
                }
            }
            setEnabled(R.id.btn3)
            compareSizeAndCheck()
        }

        viewDataBinding!!.btn4.setOnClickListener {
            if (isOnConfirmPassword) {
                if (reEnteredPin.size != 6) {
                    reEnteredPin.add("4")
                }
            } else {
                if (enteredPin.size != 6) {
                    enteredPin.add("4")
                }
            }
            setEnabled(R.id.btn4)
            compareSizeAndCheck()
        }

        viewDataBinding!!.btn5.setOnClickListener {
            if (isOnConfirmPassword) {
                if (reEnteredPin.size != 6) {
                    reEnteredPin.add("5")
                }
            } else {
                if (enteredPin.size != 6) {
                    enteredPin.add("5")
                }
            }
            setEnabled(R.id.btn5)
            compareSizeAndCheck()
        }

        viewDataBinding!!.btn6.setOnClickListener {
            if (isOnConfirmPassword) {
                if (reEnteredPin.size != 6) {
                    reEnteredPin.add("6")
                }
            } else {
                if (enteredPin.size != 6) {
                    enteredPin.add("6")
                }
            }
            setEnabled(R.id.btn6)
            compareSizeAndCheck()
        }

        viewDataBinding!!.btn7.setOnClickListener {
            if (isOnConfirmPassword) {
                if (reEnteredPin.size != 6) {
                    reEnteredPin.add("7")
                }
            } else {
                if (enteredPin.size != 6) {
                    enteredPin.add("7")
                }
            }
            setEnabled(R.id.btn7)
            compareSizeAndCheck()
        }

        viewDataBinding!!.btn8.setOnClickListener {
            if (isOnConfirmPassword) {
                if (reEnteredPin.size != 6) {
                    reEnteredPin.add("8")
                }
            } else {
                if (enteredPin.size != 6) {
                    enteredPin.add("8")
                }
            }
            setEnabled(R.id.btn8)
            compareSizeAndCheck()
        }

        viewDataBinding!!.btn9.setOnClickListener {
            if (isOnConfirmPassword) {
                if (reEnteredPin.size != 6) {
                    reEnteredPin.add("9")
                }
            } else {
                if (enteredPin.size != 6) {
                    enteredPin.add("9")
                }
            }
            setEnabled(R.id.btn9)
            compareSizeAndCheck()
        }

        // Removes the last digit and clears its dot, for example three digits become two and dot
        // index 2 turns off; unlike the grid delete path, this one does not call
        // compareSizeAndCheck.
        viewDataBinding!!.btnClear.setOnClickListener {
            if (isOnConfirmPassword) {
                if (reEnteredPin.isNotEmpty()) {
                    reEnteredPin.removeAt(reEnteredPin.size - 1)
                    amountSelectionAdapter.amountSelectionList.set(reEnteredPin.size, false)
                    amountSelectionAdapter.notifyDataSetChanged()
                }
            } else {
                if (enteredPin.isNotEmpty()) {
                    enteredPin.removeAt(enteredPin.size - 1)
                    amountSelectionAdapter.amountSelectionList.set(enteredPin.size, false)
                    amountSelectionAdapter.notifyDataSetChanged()
                }
                Log.e("enteredPinenteredPin", "enteredPin " + enteredPin.size)
            }
        }
    }

    /**
     * Runs after every change to the entries: first syncs the dots, then acts only when the list
     * for the current phase holds exactly six digits.
     */
    private fun compareSizeAndCheck() {
        if (isOnConfirmPassword) {
            // Marks the dot for the newest digit; when the list was already full and the add was
            // skipped, index 5 is set to true again, which changes nothing.
            if (reEnteredPin.isNotEmpty()) amountSelectionAdapter.amountSelectionList.set(reEnteredPin.size - 1, true)
            amountSelectionAdapter.notifyDataSetChanged()
        } else {
            if (enteredPin.isNotEmpty()) amountSelectionAdapter.amountSelectionList.set(enteredPin.size - 1, true)
            amountSelectionAdapter.notifyDataSetChanged()
        }

        // A stored PIN selects the unlock branch; an empty one selects the two-step set-up branch.
        if (toNonNullString(myPreferences.accessPin) != "") {
            if (enteredPin.isNotEmpty() && enteredPin.size == 6 && !isOnConfirmPassword) {
                // Joins the digits with commas and strips them, so "1","2","3","4","5","6" becomes
                // "123456" and then 123456; the comparison with the stored PIN is numeric.
                val enteredPinNumber = TextUtils.join(",", enteredPin).replace(",", "").toInt()
                val storedPinNumber =
                    myPreferences.accessPin.toInt()
                if (enteredPinNumber == storedPinNumber) {
                    // A match goes to fingerprint set-up only while the preference is still empty
                    // and the device has enrolled fingerprints; otherwise it goes to card payment.
                    if (toNonNullString(myPreferences.fingerPrintEnabled) == ""
                        && isFingerPrintAdded()
                    ) {
                        findNavController().navigate(PinDirections.actionPin2ToFingerPrint())
                    } else {
                        findNavController().navigate(
                            PinDirections.actionPin2ToCardPayment(
                                "from_card_reader"
                            )
                        )
                    }
                } else {
                    requireContext().showToast("Pin does not match")
                    // A wrong PIN empties the entry and resets all six dots so the user can start
                    // over.
                    enteredPin.clear()
                    amountSelectionAdapter.amountSelectionList = listOfSelection()
                    amountSelectionAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // In set-up, a full first entry switches to confirmation: dots are reset, the back
            // arrow appears, and the subtitle asks for the passcode again.
            if (enteredPin.isNotEmpty() && enteredPin.size == 6 && !isOnConfirmPassword) {
                isOnConfirmPassword = true
                amountSelectionAdapter.amountSelectionList = listOfSelection()
                amountSelectionAdapter.notifyDataSetChanged()
                viewDataBinding!!.imgBack.visibility = View.VISIBLE
                viewDataBinding!!.txtSubTitle.setText(getString(R.string.re_enter_your_passcode))
            } else if (reEnteredPin.isNotEmpty() && reEnteredPin.size == 6) {

                // Both entries are turned into numbers in the same way as the unlock check, so
                // "0","0","1","2","3","4" compares as 1234.
                val reEnteredPinNumber = TextUtils.join(",", reEnteredPin).replace(",", "").toInt()
                val enteredPinNumber = TextUtils.join(",", enteredPin).replace(",", "").toInt()

                if (enteredPinNumber == reEnteredPinNumber) {
                    // The confirmed value is saved before navigating, so the next time this screen
                    // opens it takes the unlock branch.
                    myPreferences.saveAccessPin(reEnteredPinNumber.toString())

                    if (toNonNullString(myPreferences.fingerPrintEnabled) == ""
                        && isFingerPrintAdded()
                    ) {
                        findNavController().navigate(PinDirections.actionPin2ToFingerPrint())
                    } else {
                        findNavController().navigate(
                            PinDirections.actionPin2ToCardPayment(
                                "from_card_reader"
                            )
                        )
                    }
                } else {
                    // On a mismatch only the confirmation is cleared; the first entry and the
                    // confirmation phase stay, so the user retypes just the second entry.
                    requireContext().showToast("Pin does not match")
                    reEnteredPin.clear()
                    amountSelectionAdapter.amountSelectionList = listOfSelection()
                    amountSelectionAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns false when the fingerprint service is unavailable instead of failing; otherwise it
     * reports whether any fingerprint is enrolled.
     */
    private fun isFingerPrintAdded(): Boolean {
        return (requireContext().getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?)?.hasEnrolledFingerprints()
            ?: false
    }

    /**
     * The layout listener stays attached and runs on every layout pass, and the cast requires this
     * fragment to be shown in a BottomSheetDialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener {
            (dialog as BottomSheetDialog).setAsBottomSheet(
                requireContext()
            )
        }
    }

    /**
     * Whatever message and flags are passed, the body only cancels authentication on a prompt
     * built for this fragment and biometricListener.
     */
    private fun continueWithoutBiometric(
        message: String,
        tryAgain: Boolean = false,
        useDevicePassword: Boolean = false
    ) {
        instanceOfBiometricPrompt(this, biometricListener).cancelAuthentication()
    }

    /**
     * Request 1001 opens a new biometric prompt, 1002 reacts only to a result other than
     * RESULT_OK, and 1003 opens the device lock when the device is secure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                val biometricPrompt = instanceOfBiometricPrompt(this, biometricListener)
                biometricPrompt.authenticate(getPromptInfo(this))
            }

            1002 -> {
                // Both outcomes end in continueWithoutBiometric; only the message differs,
                // depending on whether the device is secure.
                if (resultCode != Activity.RESULT_OK) {
                    if (!isDeviceSecure(this)) {
                        continueWithoutBiometric(
                            "Face ID/ Touch ID is compulsory to authenticate login. Please setup Face ID/ Touch ID to login.",
                            tryAgain = true
                        )
                    } else {
                        continueWithoutBiometric("Failed to authenticate user.", tryAgain = true)
                    }
                }
            }

            1003 -> {
                if (isDeviceSecure(this)) {
                    openDeviceLock(this)
                } else {
                    continueWithoutBiometric(
                        "Face ID/ Touch ID is compulsory to authenticate login. Please setup Face ID/ Touch ID to login.",
                        tryAgain = true
                    )
                }
            }
        }
    }

    /**
     * Returns from confirmation to the first entry: all six dots are shown as filled because
     * enteredPin still holds six digits. The next digit press is then skipped by the size cap, but
     * compareSizeAndCheck sees six digits in the first entry and moves straight back into
     * confirmation.
     */
    override fun onBackButtonClicked() {
        amountSelectionAdapter.amountSelectionList = listOfSelected()
        amountSelectionAdapter.notifyDataSetChanged()
        viewDataBinding!!.imgBack.visibility = View.INVISIBLE
        viewDataBinding!!.txtSubTitle.setText(getString(R.string.login_transactions))
        isOnConfirmPassword = false
        reEnteredPin.clear()
    }

    /**
     * canAuthenticate is used only in the failure toast; whether the prompt starts depends on the
     * keyguard alone.
     */
    override fun onFaceDetectClicked() {
        val biometricManager = BiometricManager.from(requireContext())
        val canAuthenticate = biometricManager.canAuthenticate()

        val keyguardManager =
            requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The biometric flow is started only when the device has a secure lock screen; otherwise a
        // toast shows the canAuthenticate status code.
        if (keyguardManager.isKeyguardSecure) {
            setBioMetric(this, biometricListener)
        } else {
            requireContext().showToast(
                "could not authenticate because: " + canAuthenticate
            )
        }
    }

    /**
     * The dot adapter starts with six false entries and a click handler that does nothing, so the
     * dots only display progress and cannot be tapped to change it.
     */
    private fun initAmountSelectionAdapter() {
        amountSelectionAdapter = AmountSelectionAdapter(requireContext(),
            listOfSelection(),
            onItemClicked = { _: Boolean, _: Int ->

            }
        )
        viewDataBinding!!.rvPin.setAdapter(amountSelectionAdapter)
    }

    /**
     * Builds a new list of six false flags, all dots empty; callers swap it in as a fresh list
     * rather than editing the old one.
     */
    private fun listOfSelection(): ArrayList<Boolean> {
        val list = arrayListOf<Boolean>()
        for (i in 0 until 6) {
            list.add(false)
        }
        return list
    }

    /**
     * Builds six true flags, all dots filled; used when going back to a first entry that is
     * already complete.
     */
    private fun listOfSelected(): ArrayList<Boolean> {
        val list = arrayListOf<Boolean>()
        for (i in 0 until 6) {
            list.add(true)
        }
        return list
    }

    /**
     * Clears the activated state on all ten buttons and their frames, then activates only the
     * pressed pair, so at most one key looks pressed.
     */
    private fun setEnabled(txtId: Int) {
        viewDataBinding!!.btn0.isActivated = false
        viewDataBinding!!.frameBtn0.isActivated = false
        viewDataBinding!!.frameBtn1.isActivated = false
        viewDataBinding!!.frameBtn2.isActivated = false
        viewDataBinding!!.frameBtn3.isActivated = false
        viewDataBinding!!.frameBtn4.isActivated = false
        viewDataBinding!!.frameBtn5.isActivated = false
        viewDataBinding!!.frameBtn6.isActivated = false
        viewDataBinding!!.frameBtn7.isActivated = false
        viewDataBinding!!.frameBtn8.isActivated = false
        viewDataBinding!!.frameBtn9.isActivated = false
        viewDataBinding!!.btn1.isActivated = false
        viewDataBinding!!.btn2.isActivated = false
        viewDataBinding!!.btn3.isActivated = false
        viewDataBinding!!.btn4.isActivated = false
        viewDataBinding!!.btn5.isActivated = false
        viewDataBinding!!.btn6.isActivated = false
        viewDataBinding!!.btn7.isActivated = false
        viewDataBinding!!.btn8.isActivated = false
        viewDataBinding!!.btn9.isActivated = false

        // An id that matches no branch leaves every key inactive.
        when (txtId) {
            R.id.btn0 -> {
                viewDataBinding!!.btn0.isActivated = true
                viewDataBinding!!.frameBtn0.isActivated = true
            }

            R.id.btn1 -> {
                viewDataBinding!!.btn1.isActivated = true
                viewDataBinding!!.frameBtn1.isActivated = true
            }

            R.id.btn2 -> {
                viewDataBinding!!.btn2.isActivated = true
                viewDataBinding!!.frameBtn2.isActivated = true
            }

            R.id.btn3 -> {
                viewDataBinding!!.btn3.isActivated = true
                viewDataBinding!!.frameBtn3.isActivated = true
            }

            R.id.btn4 -> {
                viewDataBinding!!.btn4.isActivated = true
                viewDataBinding!!.frameBtn4.isActivated = true
            }

            R.id.btn5 -> {
                viewDataBinding!!.btn5.isActivated = true
                viewDataBinding!!.frameBtn5.isActivated = true
            }

            R.id.btn6 -> {
                viewDataBinding!!.btn6.isActivated = true
                viewDataBinding!!.frameBtn6.isActivated = true
            }

            R.id.btn7 -> {
                viewDataBinding!!.btn7.isActivated = true
                viewDataBinding!!.frameBtn7.isActivated = true
            }

            R.id.btn8 -> {
                viewDataBinding!!.btn8.isActivated = true
                viewDataBinding!!.frameBtn8.isActivated = true
            }

            R.id.btn9 -> {
                viewDataBinding!!.btn9.isActivated = true
                viewDataBinding!!.frameBtn9.isActivated = true
            }
        }
    }

    /**
     * Builds the twelve grid cells in display order: 1 to 9, a double-zero key, 0, and a delete
     * key.
     */
    private fun setAmountSelectionAdapter() {
        val amountLIst: ArrayList<AppIntroModel> = arrayListOf()
        for (i in 1..9) {
            amountLIst.add(AppIntroModel(number = i))
        }
        amountLIst.add(AppIntroModel(isDoubleZero = true))
        amountLIst.add(AppIntroModel(number = 0))
        amountLIst.add(AppIntroModel(isDelete = true))

        // Casts the host to MainActivity to read the screen height, so hosting this fragment
        // elsewhere fails with a ClassCastException.
        passcodeSelectionAdapter =
            PasscodeSelectionAdapter(
                requireContext(), amountLIst,
                (requireActivity() as MainActivity).getHeightOfTheScreen()
            ) { it: AppIntroModel, i: Int ->
                try {
                    // Double zero adds up to two zeros and the second only if room remains, so
                    // five digits become six, not seven.
                    if (it.isDoubleZero) {
                        if (isOnConfirmPassword) {
                            if (reEnteredPin.size != 6) {
                                reEnteredPin.add("0")
                                if (reEnteredPin.size != 6) reEnteredPin.add("0")
                            }
                        } else {
                            if (enteredPin.size != 6) {
                                enteredPin.add("0")
                                if (enteredPin.size != 6) enteredPin.add("0")
                            }
                        }
                        compareSizeAndCheck()
                    } else if (it.isDelete) {
                        // Trims the last digit and clears its dot like btnClear, then also runs
                        // compareSizeAndCheck, which re-marks the dot of the digit that is now
                        // last.
                        if (isOnConfirmPassword) {
                            if (reEnteredPin.isNotEmpty()) {
                                reEnteredPin.removeAt(reEnteredPin.size - 1)
                                amountSelectionAdapter.amountSelectionList.set(
                                    reEnteredPin.size,
                                    false
                                )
                                amountSelectionAdapter.notifyDataSetChanged()
                            }
                        } else {
                            if (enteredPin.isNotEmpty()) {
                                enteredPin.removeAt(enteredPin.size - 1)
                                amountSelectionAdapter.amountSelectionList.set(
                                    enteredPin.size,
                                    false
                                )
                                amountSelectionAdapter.notifyDataSetChanged()
                            }
                            Log.e("enteredPinenteredPin", "enteredPin " + enteredPin.size)
                        }
                        // For digit cells the number is stored as its string, so the grid and the
                        // fixed buttons fill the same lists in the same format.
                        compareSizeAndCheck()
                    } else {
                        if (isOnConfirmPassword) {
                            if (reEnteredPin.size != 6) {
                                reEnteredPin.add(it.number.toString())
                            }
                        } else {
                            if (enteredPin.size != 6) {
                                enteredPin.add(it.number.toString())
                            }
                        }
                        compareSizeAndCheck()
                    }

                    // Clears the selection flag on every grid cell and sets it on the tapped one,
                    // so exactly one cell is highlighted; any exception in the handler is caught
                    // and printed.
                    for (i in 0 until passcodeSelectionAdapter.amountSelectionList.size) {
                        passcodeSelectionAdapter.amountSelectionList[i].isSelected = false
                    }
                    it.isSelected = true
                    passcodeSelectionAdapter.notifyDataSetChanged()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        viewDataBinding!!.rvPasscodeSelection.setAdapter(passcodeSelectionAdapter)
    }

}
