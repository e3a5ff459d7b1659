/*
 * Sends a business id and user id to repo.apiHelper.callAssignBusinessToUser; the response body is
 * typed as JSONObject.
 */
package com.alviria.data.network.repo

import org.json.JSONObject
import retrofit2.Response

internal class AssignBusinessToUserResponse(
    private val repo: BaseRepo,
    private val businessId: String,
    private val userId: String
) {
    suspend operator fun invoke(): Response<JSONObject> {
        return repo.apiHelper.callAssignBusinessToUser(businessId, userId)
    }
}
