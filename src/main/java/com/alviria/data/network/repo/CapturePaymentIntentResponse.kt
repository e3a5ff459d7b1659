/*
 * Forwards a String-to-String parameter map to repo.apiHelper.callCapturePaymentIntentAPi; the
 * response is a raw ResponseBody, so callers parse it themselves.
 */
package com.alviria.data.network.repo

import okhttp3.ResponseBody
import retrofit2.Response

internal class CapturePaymentIntentResponse(
    private val repo: BaseRepo,
    private val parameters: HashMap<String, String>
) {
    suspend operator fun invoke(): Response<ResponseBody> {
        return repo.apiHelper.callCapturePaymentIntentAPi(parameters)
    }
}
