/*
 * Holds an id and amount and, when invoked, asks the API helper to resend the link, returning the
 * raw JSON response.
 */
package com.alviria.data.network.repo

import org.json.JSONObject

import retrofit2.Response

internal class BaseRepoCallLinkResendAPiResponse(
    private val repo: BaseRepo,private val id: String, private val amount: String
) : suspend () -> Response<JSONObject> {
    override suspend fun invoke(): Response<JSONObject> {
        return repo.apiHelper.callLinkResendAPi(id,amount)
    }
}
