/*
 * Calls the api helper's block request for one card, used when the current status isn't Blocked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.CaxTonGetPinModel
import retrofit2.Response

class CaxtonRepoCardBlockResponse(private val repo: CaxtonRepo, private val cardId:String) {
    suspend operator fun invoke(): Response<CaxTonGetPinModel>{
         return repo.apiHelper.cardBlock(cardId)
    }
}
