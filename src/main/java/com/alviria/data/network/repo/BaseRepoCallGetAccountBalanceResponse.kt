/*
 * Wraps the account-balance request for one business as a suspend function that returns the API
 * helper's raw Retrofit response.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.ConnectAccountModel

import retrofit2.Response

internal class BaseRepoCallGetAccountBalanceResponse(
    private val repo: BaseRepo, private val businessId: String
) : suspend () -> Response<ConnectAccountModel> {

    override suspend fun invoke(): Response<ConnectAccountModel> {
        return repo.apiHelper.callGetAccountBalance(businessId = businessId)
    }
}
