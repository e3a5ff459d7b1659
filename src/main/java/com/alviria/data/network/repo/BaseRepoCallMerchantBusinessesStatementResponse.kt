/*
 * Bundles a date range and business id into a suspend function that fetches that business's
 * statement list through the API helper, returning the Retrofit response unchanged.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.MerchantStatement

import retrofit2.Response

internal class BaseRepoCallMerchantBusinessesStatementResponse(
    private val repo: BaseRepo,
    private val fromDate: String, private val toDate: String, private val businessId: String
) : suspend () -> Response<List<MerchantStatement>> {
    override suspend fun invoke(): Response<List<MerchantStatement>> {
        return repo.apiHelper.callMerchantBusinessesStatement(fromDate, toDate, businessId)
    }
}
