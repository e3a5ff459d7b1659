/*
 * Captures a PurchaseReaderModel and, when invoked, sends it through the API helper's card-order
 * call; BaseRepoCallMakeCardOrderAPi passes an instance to repo.getResult.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.PaymentIntentResponse
import com.alviria.data.model.PurchaseReaderModel

import retrofit2.Response

internal class BaseRepoCallMakeCardOrderAPiResponse(
    private val repo: BaseRepo,
    private val purchaseReaderModel: PurchaseReaderModel,
) : suspend () -> Response<PaymentIntentResponse> {
    override suspend fun invoke(): Response<PaymentIntentResponse> {
        return repo.apiHelper.callMakeCardOrderAPi(purchaseReaderModel = purchaseReaderModel)
    }
}
