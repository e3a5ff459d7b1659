/*
 * Sends the parameters to the hardware payment-intent endpoint and reports progress and outcome as
 * Resource values into a LiveData builder scope. The call goes through repo.getResult, whose
 * status picks between loading, success and error emissions.
 */
package com.alviria.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.model.PaymentIntentResponse
import com.alviria.utils.toNonNullString
import java.util.HashMap

internal class PaymentIntentHardwareBlock(private val parameters: HashMap<String, String>,
    private val repo: BaseRepo
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<PaymentIntentResponse>>) {
        try {
            Log.e("callPaymentIntentAPi","callPaymentIntentHardwareAPi $parameters")
            // Observers get a loading value before the network call suspends.
            scope.emit(Resource.loading(null))
            val responseStatus =
                repo.getResult { repo.apiHelper.callPaymentIntentHardwareAPi(parameters) }
            when (responseStatus.status) {
                Status.LOADING -> {
                    scope.emit(Resource.loading(null))
                }
                Status.SUCCESS -> {
                    // Tag and text match the non-hardware block, so logs from both calls look
                    // alike here.
                    Log.e("callPaymentIntentAPi","callPaymentIntentAPi ${responseStatus.data}")
                    scope.emit(Resource.success(responseStatus.data))
                }

                else -> {
                    Log.e("callPaymentIntentAPi","callPaymentIntentAPi ${responseStatus.message.toNonNullString()}")
                    // The error keeps the converted message, any returned data and the code
                    // together for observers.
                    scope.emit(
                        Resource.error(
                            responseStatus.message.toNonNullString(),
                            responseStatus.data,
                            responseStatus.code
                        )
                    )
                }
            }
        }catch (e: Exception){
            // Any exception is only printed, so the scope keeps whatever value was emitted last.
            e.printStackTrace()
        }
    }
}
