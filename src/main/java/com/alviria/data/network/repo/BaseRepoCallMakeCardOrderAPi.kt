/*
 * Runs the card-order request inside a LiveData builder, emitting loading first and then a
 * Resource chosen by the status that repo.getResult returns. The request itself is built by
 * BaseRepoCallMakeCardOrderAPiResponse, which is handed to getResult as the call.
 */
package com.alviria.data.network.repo

import android.util.Log

import androidx.lifecycle.LiveDataScope

import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.model.PaymentIntentResponse
import com.alviria.data.model.PurchaseReaderModel
import com.alviria.utils.toNonNullString

internal class BaseRepoCallMakeCardOrderAPi(
    private val repo: BaseRepo,
    private val purchaseReaderModel: PurchaseReaderModel,
) {
    suspend operator fun LiveDataScope<Resource<PaymentIntentResponse>>.invoke() {


        try {
            Log.e("callPaymentIntentAPi", "callPaymentIntentAPi $purchaseReaderModel")
            emit(Resource.loading(null))
            val resource: Resource<PaymentIntentResponse> = repo.getResult(
                call =
                BaseRepoCallMakeCardOrderAPiResponse(
                    repo = repo, purchaseReaderModel = purchaseReaderModel
                )
            )
            // A LOADING result emits loading again, and any status other than LOADING or SUCCESS
            // becomes an error carrying the message (null made non-null), the data and the code.
            when (resource.status) {
                Status.LOADING -> {
                    emit(Resource.loading(null))
                }
                Status.SUCCESS -> {
                    Log.e("callPaymentIntentAPi", "callPaymentIntentAPi ${resource.data}")
                    emit(
                        Resource.success(resource.data)
                    )
                }
                else -> {
                    Log.e(
                        "callPaymentIntentAPi",
                        "callPaymentIntentAPi ${resource.message.toNonNullString()}"
                    )
                    emit(
                        Resource.error(
                            resource.message.toNonNullString(),
                            resource.data,
                            resource.code
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions are only printed, so the LiveData keeps its last emission, which may be
            // just loading.
            e.printStackTrace()
        }
    }
}
