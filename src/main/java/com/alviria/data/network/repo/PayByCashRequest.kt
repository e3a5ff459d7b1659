/*
 * Wraps one pay-by-cash API call so the object can be invoked directly for the raw Retrofit
 * response.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.PayByCash
import org.json.JSONObject
import retrofit2.Response

internal class PayByCashRequest(private val repo: BaseRepo,
    private val cash: PayByCash
) {
    suspend operator fun invoke(): Response<JSONObject> = repo.apiHelper.callPayByCash(cash)
}
