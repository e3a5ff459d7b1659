/*
 * Fetches the product list by passing the call to apiHelper with no parameters.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.ProductListResponse
import retrofit2.Response

suspend fun BaseRepo.callProducListResponse():Response<ProductListResponse> = apiHelper.callProducList()
