/*
 * Requests one SelectedBusiness by id through repo.apiHelper.callBusinessById, returning the
 * Retrofit response so callers check success and body.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.SelectedBusiness
import retrofit2.Response

internal class BusinessByIdResponse(
    private val repo: BaseRepo,
    private val businessId: String
) {
    suspend operator fun invoke(): Response<SelectedBusiness> {
        return repo.apiHelper.callBusinessById(businessId)
    }
}
