/*
 * Adds a withdrawal call to BaseRepo that passes the work to apiHelper.callWithdrawAmount.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.MerchantCardTransaction
import retrofit2.Response

/**
 * Non-2xx statuses arrive inside the Response rather than as thrown exceptions.
 */
suspend fun BaseRepo.callWithdrawPaymentResponse(
    businessId: String,
    amount: String,
    external_account_id: String,
    description: String,
    note: String
): Response<MerchantCardTransaction> =
    apiHelper.callWithdrawAmount(businessId, amount, external_account_id, description, note)
