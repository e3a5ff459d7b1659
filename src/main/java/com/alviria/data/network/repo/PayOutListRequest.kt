/*
 * Fetches merchant card transactions for one business id through the shared API helper, returning
 * the raw Retrofit response.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.MerchantCardTransaction
import retrofit2.Response

internal class PayOutListRequest(private val repo: BaseRepo, private val businessId: String) {
    suspend operator fun invoke(): Response<List<MerchantCardTransaction>> = repo.apiHelper.callPayOutList(businessId)
}
