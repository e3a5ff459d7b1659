/*
 * Forwards a business id and a list of transaction ids to apiHelper and returns its Response.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.MerchantCardTransaction
import retrofit2.Response

suspend fun BaseRepo.callUnArchiveTransactionResponse(businessId: String, ids:ArrayList<String>):Response<ArrayList<MerchantCardTransaction>> = apiHelper.callUnArchiveTransaction(businessId, ids)
