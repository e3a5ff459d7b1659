/*
 * Keeps a password and sends it to the repo's current-password comparison call when invoked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.User
import retrofit2.Response

internal class CurrentPasswordCompareResponseCall(
    private val repo: VerifyOtpRepo,
    private val password: String
) {
    /**
     * The status is not checked here.
     */
    suspend operator fun invoke(): Response<User> {
        return repo.apiHelper.callCurrentPasswordCompareApi(password)
    }
}
