/*
 * Sends a Stripe Connect business onboarding request as one multipart call and streams its
 * progress to a LiveData builder. It emits loading first, then turns each non-blank image path on
 * the ConnectAccount into an optional form-data part. It serializes the nested company, bank and
 * person objects into JSON text parts and passes everything to the API helper through
 * repo.getResult. The returned status becomes a fresh Resource emission, and any exception thrown
 * along the way becomes an error emission instead of escaping the LiveData block.
 */
package com.alviria.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.google.gson.Gson
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.model.BankAccountModel
import com.alviria.data.model.BasicDetailAccount
import com.alviria.data.model.ConnectAccount
import com.alviria.data.model.ConnectAccountModel
import com.alviria.utils.toNonNullString
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The LiveDataScope receiver means this can only run inside a liveData builder, where each emit
 * replaces the value observers see.
 */
internal suspend fun LiveDataScope<Resource<ConnectAccountModel>>.emitConnectStripeBusinessApi(
    connectAccount: ConnectAccount,
    repo: BaseRepo
) {
    try {
        // Loading goes out before any file or JSON work, so observers see progress even if
        // building the parts throws.
        emit(Resource.loading(null))
        Log.e("Filenamemama", "flename ${connectAccount}")

        val file_account_opener_doc_front =
            if (connectAccount.file_account_opener_doc_front.toNonNullString() == "") {
                null
            } else {
                MultipartBody.Part.createFormData(
                    "file_account_opener_doc_front",
                    File(connectAccount.file_account_opener_doc_front).name,
                    File(connectAccount.file_account_opener_doc_front).asRequestBody("image/*".toMediaType())
                )
            }

        // Same pattern as the front image: empty path gives null, otherwise a form-data part under
        // the back-image field name.
        val file_account_opener_doc_back =
            if (connectAccount.file_account_opener_doc_back.toNonNullString() == "") {
                null
            } else {
                MultipartBody.Part.createFormData(
                    "file_account_opener_doc_back",
                    File(connectAccount.file_account_opener_doc_back).name,
                    File(connectAccount.file_account_opener_doc_back).asRequestBody("image/*".toMediaType())
                )
            }
        val file_account_opener_add_front =
            if (connectAccount.file_account_opener_doc_back.toNonNullString() == "") {
                null
            } else {
                MultipartBody.Part.createFormData(
                    "file_account_opener_add_front",
                    File(connectAccount.file_account_opener_doc_back).name,
                    File(connectAccount.file_account_opener_doc_back).asRequestBody("image/*".toMediaType())
                )
            }


        // The owner images follow the same null-or-part rule as the opener images.
        val file_account_owner_doc_front =
            if (connectAccount.file_account_owner_doc_front.toNonNullString() == "") {
                null
            } else {
                MultipartBody.Part.createFormData(
                    "file_account_owner_doc_front",
                    File(connectAccount.file_account_owner_doc_front).name,
                    File(connectAccount.file_account_owner_doc_front).asRequestBody("image/*".toMediaType())
                )
            }

        val file_account_owner_doc_back =
            if (connectAccount.file_account_owner_doc_back.toNonNullString() == "") {
                null
            } else {
                MultipartBody.Part.createFormData(
                    "file_account_owner_doc_back",
                    File(connectAccount.file_account_owner_doc_back).name,
                    File(connectAccount.file_account_owner_doc_back).asRequestBody("image/*".toMediaType())
                )
            }
        Log.e("isFromProofOfId", "file_account_owner_doc_back ${file_account_owner_doc_back}")


        val file_account_owner_add_front =
            if (connectAccount.file_account_owner_doc_back.toNonNullString() == "") {
                null
            } else {
                MultipartBody.Part.createFormData(
                    "file_account_owner_add_front",
                    File(connectAccount.file_account_owner_doc_back).name,
                    File(connectAccount.file_account_owner_doc_back).asRequestBody("image/*".toMediaType())
                )
            }



        // Each nested object is serialized with Gson against its declared class, so only fields of
        // BasicDetailAccount or BankAccountModel are written. A null object becomes the text
        // "null" rather than an empty part. Arguments are positional, so their order must match
        // the parameter list of callConnectStripeBusinessApi.
        val response = repo.getResult {
            repo.apiHelper.callConnectStripeBusinessApi(
                Gson().toJson(
                    connectAccount.company,
                    BasicDetailAccount::class.java
                )
                    .toNonNullString().toRequestBody(),
                Gson().toJson(
                    connectAccount.external_account,
                    BankAccountModel::class.java
                )
                    .toNonNullString().toRequestBody(),
                Gson().toJson(
                    connectAccount.account_opener,
                    BasicDetailAccount::class.java
                )
                    .toNonNullString().toRequestBody(),
                Gson().toJson(
                    connectAccount.account_owner,
                    BasicDetailAccount::class.java
                )
                    .toNonNullString().toRequestBody(),
                connectAccount.business_id.toNonNullString().toRequestBody(),
                connectAccount.business_type.toNonNullString().toRequestBody(),
                connectAccount.country.toNonNullString().toRequestBody(),
                connectAccount.country_id.toNonNullString().toRequestBody(),

                file_account_opener_doc_front,
                file_account_opener_doc_back,
                file_account_opener_add_front,
                file_account_owner_doc_front,
                file_account_owner_doc_back,
                file_account_owner_add_front
            )
        }

        // The response's status is copied into a new Resource. Any status other than LOADING or
        // SUCCESS is emitted as an error with the response's message, data and code.
        when (response.status) {
            Status.LOADING -> emit(Resource.loading(null))
            Status.SUCCESS -> emit(Resource.success(response.data))
            else -> emit(Resource.error(response.message.toNonNullString(), response.data, response.code))
        }
    } catch (e: Exception) {
        // If the exception has no message, toString yields the text "null". The stack trace is
        // printed only after the error has been emitted.
        emit(Resource.error(e.message.toString(), null, 201))
        e.printStackTrace()
    }
}
