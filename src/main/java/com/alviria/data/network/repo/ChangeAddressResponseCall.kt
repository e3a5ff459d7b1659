/*
 * Holds a string map and sends it through the repo's change-address call when the object is
 * invoked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.User
import retrofit2.Response

internal class ChangeAddressResponseCall(
    private val repo: VerifyOtpRepo,
    private val hashmap: HashMap<String, String>
) {
    /**
     * Suspends and returns the Retrofit Response as-is, without checking its status.
     */
    suspend operator fun invoke(): Response<User> {
        return repo.apiHelper.callChangeAddressApi(hashmap)
    }
}
