/*
 * Fetches a connection token for a location and business as a raw JSON response.
 */
package com.alviria.data.network.repo

import org.json.JSONObject
import retrofit2.Response

suspend fun BaseRepo.fetchConnectionTokenResponse(locationId: String, businessId: String): Response<JSONObject> {
    return apiHelper.fetchConnectionToken(locationId, businessId)
}
