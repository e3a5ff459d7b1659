/*
 * Takes no arguments; calling the instance runs repo.apiHelper.callBalanceTransactionList and
 * returns its JSONObject response.
 */
package com.alviria.data.network.repo

import org.json.JSONObject
import retrofit2.Response

internal class BalanceTransactionListResponse(private val repo: BaseRepo) {
    suspend operator fun invoke(): Response<JSONObject> {
        return repo.apiHelper.callBalanceTransactionList()
    }
}
