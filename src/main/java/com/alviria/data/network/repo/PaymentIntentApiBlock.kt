/*
 * Performs the payment-intent request and reports its progress and outcome as Resource values into
 * a LiveData builder scope. Loading goes out first, the call runs through the repository's
 * getResult wrapper, and the returned status picks the next emission.
 */
package com.alviria.data.network.repo

import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.model.PaymentIntentResponse
import com.alviria.utils.toNonNullString
import java.util.HashMap

internal class PaymentIntentApiBlock(private val parameters: HashMap<String, String>,
    private val repo: BaseRepo
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<PaymentIntentResponse>>) {
        try {
            Log.e("callPaymentIntentAPi","callPaymentIntentAPi $parameters")
            // Emitted before the suspending call so observers can show progress while the request
            // is in flight.
            scope.emit(Resource.loading(null))
            val responseStatus =
                repo.getResult { repo.apiHelper.callPaymentIntentAPi(parameters) }
            when (responseStatus.status) {
                Status.LOADING -> {
                    scope.emit(Resource.loading(null))
                }
                Status.SUCCESS -> {
                    Log.e("callPaymentIntentAPi","callPaymentIntentAPi ${responseStatus.data}")
                    scope.emit(Resource.success(responseStatus.data))
                }

                else -> {
                    Log.e("callPaymentIntentAPi","callPaymentIntentAPi ${responseStatus.message.toNonNullString()}")
                    // Unlike success, the error also passes along any data and the response code.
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
            // An exception from the call or an emit ends the block after printing; nothing more is
            // emitted.
            e.printStackTrace()
        }
    }
}
