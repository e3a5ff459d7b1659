/*
 * Lets the user type a printer IP address in a full-width dialog, prefilled from the value already
 * stored in preferences. onViewCreated binds the views and then wires the buttons. Confirm checks
 * the text against Patterns.IP_ADDRESS, saves it through myPreferences, reports it to the optional
 * DialogDismissListener, shows a toast and dismisses. Cancel reports null and dismisses. A
 * listener only receives these results if it is set with setDialogDismissListener before a button
 * is clicked.
 */
package com.alviria.ui.hardware

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment

import com.google.android.material.button.MaterialButton
import com.alviria.R
import com.alviria.ui.base.Application
import com.alviria.utils.showToast

class EnterIPDialogFragment : DialogFragment() {

    /**
     * Read once when the fragment object is constructed; its myPreferences supplies both the
     * prefilled text and the save target.
     */
    private val myApp = Application.instance
    private var dialogDismissListener: DialogDismissListener? = null
    private var tvInfo: TextView? = null
    private var btnConfirm: MaterialButton? = null
    private var btnCancel: MaterialButton? = null
    private var etIP: AppCompatEditText? = null

    companion object {
        fun getInstance(): EnterIPDialogFragment {
            return EnterIPDialogFragment().apply {
                // An empty arguments Bundle is attached; this class reads nothing from it.
                arguments = Bundle()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.MyDialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        // Runs in onStart, once the dialog and its window exist, to stretch the window to full
        // width while its height follows the layout content.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener?) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_enter_ipaddress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setListeners()
    }

    private fun initViews(view: View) {
        try {
            btnConfirm = view.findViewById(R.id.btnConfirm)
            btnCancel = view.findViewById(R.id.btnCancel)
            etIP = view.findViewById(R.id.etIP)
            tvInfo = view.findViewById(R.id.tvInfo)
            if (myApp!!.myPreferences!!.getPrinterIP() != null) {
                etIP!!.setText(myApp!!.myPreferences!!.getPrinterIP())
                // Puts the cursor after the prefilled text so typing appends to it; if no IP is
                // stored, the field stays empty.
                etIP!!.setSelection(etIP!!.getText().toString().length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setListeners() {
        try {
            etIP!!.requestFocus()
            btnConfirm!!.setOnClickListener {
                // Cleared first so a valid retry does not keep an earlier error message.
                etIP!!.error = null
                if (!Patterns.IP_ADDRESS.matcher(etIP!!.getText().toString()).matches()) {
                    etIP!!.setError("Please enter IP address")
                    etIP!!.requestFocus()
                } else {
                    // Saved before the listener is called, so a listener that reads preferences
                    // sees the new value.
                    myApp!!.myPreferences!!.savePrinterIP(etIP!!.getText().toString())
                    if (dialogDismissListener != null) dialogDismissListener!!.onDialogDismiss(
                        etIP!!.getText().toString()
                    )
                    showToast(requireContext(), "IP Address save successfully")
                    dismiss()
                }
            }
            btnCancel!!.setOnClickListener {
                // Null tells the listener that the user cancelled rather than confirmed.
                if (dialogDismissListener != null) dialogDismissListener!!.onDialogDismiss(null)
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
