/*
 * Sends a counter-dispute as a multipart upload and reports each stage to a LiveData scope. It
 * emits loading first, then builds a file part for each of the receipt, uncategorized file and
 * customer communication that is present, and passes them with the dispute's text fields to
 * apiHelper.callCounterDispute inside getResult. The returned status is turned into a Resource and
 * emitted. Any exception is only printed, so nothing is emitted after it.
 */
package com.alviria.data.network.repo

import android.util.Log

import androidx.lifecycle.LiveDataScope

import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.model.CounterDispute
import com.alviria.data.model.User
import com.alviria.utils.toNonNullString

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun BaseRepo.callCounterDisputeLiveData(
    emitter: LiveDataScope<Resource<User>>,
    counterDispute: CounterDispute
) {
    try {
        emitter.emit(Resource.loading(null))
        Log.e("Mimetypemimetype","Mimetype ${counterDispute.mimeType}")
        // A null receipt gives a null part, which is passed to the API call as it is.
        val docMultiPart = counterDispute.receipt?.let {
            val requestFile = if (counterDispute.mimeType.toNonNullString().lowercase() == "pdf") {
                it.asRequestBody("application/pdf".toMediaType())

            } else {
                it.asRequestBody("image/*".toMediaType())
            }
            // The part is sent under the form field "receipt", with the file's own name as its
            // filename.
            MultipartBody.Part.createFormData(
                "receipt",
                it.name, requestFile
            )
        }

        val customfile = counterDispute.uncategorized_file?.let {
            // This uses the same shared mimeType as the receipt, not a type of its own, so both
            // files get the same content type.
            val requestFile = if (counterDispute.mimeType.toNonNullString().lowercase() == "pdf") {
                it.asRequestBody("application/pdf".toMediaType())

            } else {
                it.asRequestBody("image/*".toMediaType())
            }
            MultipartBody.Part.createFormData(
                "uncategorized_file",
                it.name, requestFile
            )
        }

        val checkDoc = counterDispute.customer_communication?.let {
            val requestFile = if (counterDispute.mimeType.toNonNullString().lowercase() == "pdf") {
                it.asRequestBody("application/pdf".toMediaType())

            } else {
                it.asRequestBody("image/*".toMediaType())
            }
            MultipartBody.Part.createFormData(
                "customer_communication",
                it.name, requestFile
            )
        }

        // The business and transaction ids are passed as plain strings, while every other text
        // field is turned into a request body; getResult wraps the call, and its status drives the
        // emit below.
        val response = getResult {
            apiHelper.callCounterDispute(
                counterDispute.business_id.toNonNullString(),
                counterDispute.transaction_id.toNonNullString(),
                counterDispute.product_description.toNonNullString().toRequestBody(),
                counterDispute.customer_email_address.toNonNullString().toRequestBody(),
                counterDispute.customer_name.toNonNullString().toRequestBody(),
                counterDispute.billing_address.toNonNullString().toRequestBody(),
                counterDispute.refund_policy_disclosure.toNonNullString().toRequestBody(),
                counterDispute.additionalDetail.toNonNullString().toRequestBody(),
                counterDispute.whyShouldWinSelectedValue.toNonNullString().toRequestBody(),
                counterDispute.productServiceSelectedValue.toNonNullString().toRequestBody(),
                docMultiPart, customfile, checkDoc
            )
        }

        // LOADING emits loading again, SUCCESS emits the returned user, and every other status
        // emits an error carrying the message, data and code.
        when (response.status) {
            Status.LOADING -> emitter.emit(Resource.loading(null))
            Status.SUCCESS -> emitter.emit(Resource.success(response.data))
            else -> {
                emitter.emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
            }
        }
    } catch (e: Exception) {
        // No error Resource is emitted here, so the observer's last value is whatever was emitted
        // before the exception.
        e.printStackTrace()
    }
}
