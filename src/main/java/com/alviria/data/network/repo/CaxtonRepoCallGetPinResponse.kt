/*
 * Calls the api helper's get-pin request for one card id and returns the response unchecked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.CaxTonGetPinModel
import retrofit2.Response

class CaxtonRepoCallGetPinResponse(private val repo: CaxtonRepo, private val cardId:String) {
    suspend operator fun invoke(): Response<CaxTonGetPinModel>{
         return repo.apiHelper.callGetPin(cardId)
    }
}
