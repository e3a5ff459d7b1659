/*
 * Groups three report requests over one BaseRepo. The statement and earning-summary requests each
 * build a call object around the repo and invoke it at once, while the payout-invoice request goes
 * straight to a repo method.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.EarningSummaryModel
import com.alviria.data.model.MerchantStatement
import com.alviria.data.model.MerchantStatementData
import retrofit2.Response

/**
 * The statement, payout-invoice and earning-summary requests of a [BaseRepo], which runs them
 * through getResult. Each returns the raw Retrofit Response.
 */
class ServiceRepo(private val repo: BaseRepo) {

    suspend fun merchantBusinessesStatementResponse(
        fromDate: String,
        toDate: String,
        businessId: String
    ): Response<List<MerchantStatement>> =
        BaseRepoCallMerchantBusinessesStatementResponse(repo, fromDate, toDate, businessId)()

    /**
     * Takes the business id before the dates, unlike the statement request above.
     */
    suspend fun payoutInvoicesResponse(
        businessId: String,
        fromDate: String,
        toDate: String
    ): Response<MerchantStatementData> = repo.getPayoutInvoicesResponse(businessId, fromDate, toDate)

    suspend fun merchantEarningSummaryResponse(
        type: String,
        businessId: String
    ): Response<EarningSummaryModel> = BaseRepoCallMerchantEarningSummaryResponse(repo, type, businessId)()
}
