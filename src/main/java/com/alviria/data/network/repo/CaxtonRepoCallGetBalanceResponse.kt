/*
 * Calls the api helper's balance request for one wallet id and returns the response unchecked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.WalletListModel
import retrofit2.Response

class CaxtonRepoCallGetBalanceResponse(private val repo: CaxtonRepo, private val walletId:String) {
    suspend operator fun invoke(): Response<WalletListModel>{
         return repo.apiHelper.callGetBalance(walletId)
    }
}
