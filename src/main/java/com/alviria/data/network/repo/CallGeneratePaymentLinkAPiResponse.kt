/*
 * Forwards a map of string parameters to apiHelper to generate a payment link, returning the raw
 * Retrofit response.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.PaymentLinkModel

import java.util.HashMap

import retrofit2.Response

suspend fun BaseRepo.callGeneratePaymentLinkAPiResponse(parameters: HashMap<String, String>): Response<PaymentLinkModel> {
    return apiHelper.callGeneratePaymentLinkAPi(parameters)
}
