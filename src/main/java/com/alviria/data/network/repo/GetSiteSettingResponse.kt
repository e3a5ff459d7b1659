/*
 * Returns the list of site settings from apiHelper, forwarding the no_paginate argument as given.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.SiteSettingModel
import retrofit2.Response

suspend fun BaseRepo.getSiteSettingResponse(no_paginate: String): Response<List<SiteSettingModel>> {
    return apiHelper.getSiteSetting(no_paginate)
}
