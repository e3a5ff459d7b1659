/*
 * Passes the string map to the api helper's card list call and returns the Retrofit response
 * without inspecting it.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.CaxTonCardResponseModel
import retrofit2.Response
import java.util.HashMap

class CaxtonRepoCallCardListResponse(private val repo: CaxtonRepo, private val hashMap: HashMap<String, String>) {
    suspend operator fun invoke(): Response<CaxTonCardResponseModel>{
         return repo.apiHelper.callCardList(hashMap)
    }
}
