/*
 * Forwards a business id and an id list to repo.apiHelper.callArchiveTransaction; the response
 * body is typed as a list of MerchantCardTransaction.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.MerchantCardTransaction
import retrofit2.Response

internal class ArchiveTransactionResponse(
    private val repo: BaseRepo,
    private val businessId: String,
    private val ids: ArrayList<String>
) {
    suspend operator fun invoke(): Response<ArrayList<MerchantCardTransaction>> {
        return repo.apiHelper.callArchiveTransaction(businessId, ids)
    }
}
