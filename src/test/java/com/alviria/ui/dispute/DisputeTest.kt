package com.alviria.ui.dispute

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alviria.R
import com.alviria.ui.activity.MerchantTest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Steps of the dispute screens shared by the dispute tests. */
abstract class DisputeTest : MerchantTest() {

    protected fun text(id: Int) = view<TextView>(id).text.toString()

    protected fun disputes() = (view<RecyclerView>(R.id.rv_dispute_list).adapter as DisputeListAdapter).disputeHeaderList

    /** Opens the dispute centre from the menu and then the dispute of [description]. */
    protected fun openDispute(description: String) {
        openMenuEntry(5, R.id.dispute)
        waitUntil("disputes listed") { disputes().any { it.description == description } }
        clickRow(R.id.rv_dispute_list, disputes().indexOfFirst { it.description == description })
        waitForScreen(R.id.disputeDetail)
    }

    /** Counter step 1: picks the first reason and product type and describes the product. */
    protected fun answerStepOne() {
        clickRow(R.id.rv_why_win_dispute, 0)
        clickRow(R.id.rv_product_sales, 0)
        type(R.id.edt_product_description, "Blue silk dress, size 10")
    }

    /** Counter step 1: attaches a PDF picked from the device's documents to the evidence row [row]. */
    protected fun attachEvidence(row: Int) {
        Robolectric.setupContentProvider(EvidenceProvider::class.java, "com.alviria.test.evidence")
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        clickRow(R.id.rv_upload_document_name, row)
        dialogView(R.id.txtGallery).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle() // the granted permissions' answer is posted
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://com.alviria.test.evidence/receipt.pdf")))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Counter step 2: the customer's details. */
    protected fun answerStepTwo() {
        type(R.id.edt_customer_name, "Jo Bloggs")
        type(R.id.edt_customer_email, "jo@mail.test")
        type(R.id.edt_billing_address, "1 High Street, Leeds")
    }
}

/** The device's document store as the picker gives it: one PDF, "receipt.pdf". */
class EvidenceProvider : ContentProvider() {
    private val bytes = "%PDF-1.4 receipt".toByteArray()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, bytes.size.toLong())) }

    override fun getType(uri: Uri) = "application/pdf"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File.createTempFile("evidence", ".pdf").apply { writeBytes(bytes) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
