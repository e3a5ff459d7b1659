/*
 * Forwards a payment summary request from BaseRepo to apiHelper without changing any argument.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.MerchantCardTransaction
import retrofit2.Response

/**
 * The amount stays a String and is neither parsed nor checked here.
 */
suspend fun BaseRepo.callPaymentSummaryResponse(businessId: String, amount:String, external_account_id:String, description:String, note:String):Response<MerchantCardTransaction> = apiHelper.callPaymentSummary(businessId, amount, external_account_id, description, note)
