/*
 * Wraps the earning-summary request for one business and summary type as a suspend function that
 * returns the API helper's raw Retrofit response.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.EarningSummaryModel

import retrofit2.Response

internal class BaseRepoCallMerchantEarningSummaryResponse(
    private val repo: BaseRepo,
    private val type: String,
    private val businessId: String
) : suspend () -> Response<EarningSummaryModel> {
    override suspend fun invoke(): Response<EarningSummaryModel> {
        return repo.apiHelper.callMerchantEarningSummary(type, businessId)
    }
}
