/*
 * Requests payout invoice statement data for a business between two date strings, passed through
 * unchanged to apiHelper.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.MerchantStatementData
import retrofit2.Response

suspend fun BaseRepo.getPayoutInvoicesResponse(businessId: String, fromDate: String, toDate: String): Response<MerchantStatementData> {
    return apiHelper.getPayoutInvoices(businessId, fromDate, toDate)
}
