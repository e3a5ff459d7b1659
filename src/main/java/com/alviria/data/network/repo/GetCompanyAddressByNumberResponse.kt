/*
 * Looks up an address detail for a company number by delegating to apiHelper.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.LookUpAddressDetail
import retrofit2.Response

suspend fun BaseRepo.getCompanyAddressByNumberResponse(companyNumber: String): Response<LookUpAddressDetail> {
    return apiHelper.getCompanyAddressByNumber(companyNumber)
}
