/*
 * Returns the list of site settings from apiHelper, taking no arguments.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.SiteSetting
import retrofit2.Response

suspend fun BaseRepo.getSiteSettingsResponse(): Response<List<SiteSetting>> {
    return apiHelper.getSiteSettings()
}
