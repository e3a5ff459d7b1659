package com.alviria.data.network.repo

import org.json.JSONObject
import retrofit2.Response

// type 1 sends the receipt by e-mail, any other type by mobile
suspend fun BaseRepo.sendReceiptCallResponse(type: Int, businessId: String, id: String, email: String): Response<JSONObject> {
    // The mobile call also receives the email argument, unchanged, as its third parameter.
    return if (type == 1) apiHelper.sendReceiptCall(businessId, id, email) else apiHelper.sendReceiptMobileCall(businessId, id, email)
}
