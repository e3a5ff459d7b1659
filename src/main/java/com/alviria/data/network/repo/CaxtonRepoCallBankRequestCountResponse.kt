/*
 * Wraps one suspend call asking the repo's api helper for one business's bank-request count.
 */
package com.alviria.data.network.repo

import org.json.JSONObject
import retrofit2.Response

class CaxtonRepoCallBankRequestCountResponse(private val repo: CaxtonRepo, private val businessId:String) {
    suspend operator fun invoke(): Response<JSONObject>{
        return repo.apiHelper.callBankRequestCount(businessId)
    }
}
