/*
 * Toggles a card's block state and reports progress into a LiveData scope. It emits loading first,
 * runs the unblock or block call through repo.getResult, then turns the resulting status into a
 * loading, success or error resource.
 */
package com.alviria.data.network.repo

import androidx.lifecycle.LiveDataScope
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.model.CaxTonGetPinModel
import com.alviria.utils.toNonNullString

class CaxtonRepoCallBlockUnBlock(private val status:String, private val repo: CaxtonRepo, private val cardId:String) {
    suspend operator fun invoke(
        emit: LiveDataScope<Resource<CaxTonGetPinModel>>
    ){
        try {
            emit.emit(Resource.loading(CaxTonGetPinModel()))
            // A blocked card is toggled to unblocked, any other state gets blocked
            val responseStatus = if(status.equals("Blocked", ignoreCase = true)) repo.getResult{ CaxtonRepoCardUnBlockResponse(repo, cardId)()} else repo.getResult{CaxtonRepoCardBlockResponse(repo, cardId)()}
            when(responseStatus.status){
                Status.LOADING -> emit.emit(Resource.loading(null))
                // Success emits an empty model, not the response body.
                Status.SUCCESS -> emit.emit(Resource.success(CaxTonGetPinModel()))
                else -> emit.emit(Resource.error(responseStatus.message.toNonNullString(), CaxTonGetPinModel(), responseStatus.code))
            }
        }catch (e:Exception){
            // Any exception is only printed, and no error resource is emitted for it.
            e.printStackTrace()
        }

    }

}
