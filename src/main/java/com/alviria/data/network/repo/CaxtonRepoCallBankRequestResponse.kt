/*
 * Passes the string map to the api helper's bank request call, returning its Retrofit response
 * unchanged.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.CaxTonGetPinModel
import retrofit2.Response
import java.util.HashMap

class CaxtonRepoCallBankRequestResponse(private val repo: CaxtonRepo, private val hashMap: HashMap<String, String>) {
    suspend operator fun invoke(): Response<CaxTonGetPinModel>{
         return repo.apiHelper.callBankRequest(hashMap)
    }
}
