package com.alviria.data.network.repo

import androidx.lifecycle.LiveDataScope
import com.alviria.data.Resource
import com.alviria.data.model.CaxTonGetPinModel
import com.alviria.data.network.ApiHelper

/**
 * Block or unblock the card from CaxtonRepo.callBlockUnBlock: emits into this scope what
 * CaxtonRepoCallBlockUnBlock emits for the card's current [status] (a "Blocked" card is unblocked,
 * any other is blocked), with the requests sent through [apiHelper].
 */
internal suspend fun LiveDataScope<Resource<CaxTonGetPinModel>>.blockUnBlockSource(
    status: String,
    apiHelper: ApiHelper,
    cardId: String
) = CaxtonRepoCallBlockUnBlock(status, CaxtonRepo(apiHelper), cardId)(this)
