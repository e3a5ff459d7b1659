/*
 * Forwards a refund request to apiHelper, including the password and amount, with the arguments in
 * the same order.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.MerchantStatement
import retrofit2.Response

suspend fun BaseRepo.callRefundTransactionResponse(password: String, amount: String, businessId: String, id: String):Response<MerchantStatement> = apiHelper.callRefundTransaction(password, amount, businessId, id)
