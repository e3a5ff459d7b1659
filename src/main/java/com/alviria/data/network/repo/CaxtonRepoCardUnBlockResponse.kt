/*
 * Calls the api helper's unblock request for one card, used when the current status is Blocked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.CaxTonGetPinModel
import retrofit2.Response

class CaxtonRepoCardUnBlockResponse(private val repo: CaxtonRepo, private val cardId:String) {
    suspend operator fun invoke(): Response<CaxTonGetPinModel>{
         return repo.apiHelper.cardUnBlock(cardId)
    }
}
