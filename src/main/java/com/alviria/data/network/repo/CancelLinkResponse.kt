/*
 * Passes a single id to repo.apiHelper.callCancelLinkAPi and returns the response, with its body
 * typed as JSONObject.
 */
package com.alviria.data.network.repo

import org.json.JSONObject
import retrofit2.Response

internal class CancelLinkResponse(
    private val repo: BaseRepo,
    private val id: String
) {
    suspend operator fun invoke(): Response<JSONObject> {
        return repo.apiHelper.callCancelLinkAPi(id)
    }
}
