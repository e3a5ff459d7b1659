/*
 * Passes a parameter map built by the caller straight to apiHelper to fetch recent payment
 * messages.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.ListOfRecentPaymentMessageModel
import retrofit2.Response

suspend fun BaseRepo.callRecentPaymentLinkAPiResponse(parameters: HashMap<String, String>):Response<ListOfRecentPaymentMessageModel> = apiHelper.callRecentPaymentLinkAPi(parameters)
