/*
 * Builds the merchant transaction query for one business as a suspend function that returns the
 * raw response from the API helper.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.MerchantCardTransactionResponse
import com.alviria.utils.toNonNullString

import retrofit2.Response

internal class BaseRepoCallMerchantBusinessesTransactionResponse(
    private val repo: BaseRepo,
    private val fromDate: String, private val toDate: String, private val businessId: String,
    private val type: String, private val transactionStatus: String, private val perPage: Int
) : suspend () -> Response<MerchantCardTransactionResponse>{

    /**
     * Only fromDate, toDate and type are checked: type "" becomes null while type "card" is kept,
     * and businessId, transactionStatus and perPage pass through unchanged, so an empty
     * transactionStatus is still sent as "".
     */
    override suspend fun invoke(): Response<MerchantCardTransactionResponse> {
        // Empty filters are sent as null
        return repo.apiHelper.callMerchantBusinessesTransaction(
            fromDate = if (fromDate.toNonNullString() == "") null else fromDate,
            toDate = if (toDate.toNonNullString() == "") null else toDate,
            businessId = businessId,
            type = if (type.toNonNullString() == "") null else type,
            transactionStatus = transactionStatus,
            perPage = perPage
        )
    }
}
