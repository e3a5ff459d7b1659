/*
 * Calls repo.apiHelper.callCashBusinessesTransaction for one business id and page size, first
 * turning empty optional filters into null; the body is a MerchantCardTransactionResponse.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.MerchantCardTransactionResponse
import com.alviria.utils.toNonNullString
import retrofit2.Response

internal class CashBusinessesTransactionResponse(
    private val repo: BaseRepo,
    private val fromDate: String?,
    private val toDate: String?,
    private val businessId: String,
    private val type: String?,
    private val perPage: Int
) {
    suspend operator fun invoke(): Response<MerchantCardTransactionResponse> {

        // Empty filters are sent as null
        return repo.apiHelper.callCashBusinessesTransaction(
            if (fromDate.toNonNullString() == "") null else fromDate,
            if (toDate.toNonNullString() == "") null else toDate,
            businessId,
            if (type.toNonNullString() == "") null else type,
            perPage
        )
    }
}
