/*
 * Calls repo.apiHelper.callBusinessList with no parameters and returns the Retrofit response,
 * whose body is a List of SelectedBusiness.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.SelectedBusiness
import retrofit2.Response

internal class BusinessListResponse(private val repo: BaseRepo) {
    suspend operator fun invoke(): Response<List<SelectedBusiness>> {
        return repo.apiHelper.callBusinessList()
    }
}
