/*
 * Returns apiHelper's Retrofit Response, which holds a list of order item models, unchanged.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.OrderItemPurchaseModel
import retrofit2.Response

suspend fun BaseRepo.callProductListAPiResponse():Response<List<OrderItemPurchaseModel>> = apiHelper.callProductListAPi()
