/*
 * Holds a User and passes it to the repo's OTP verification call when invoked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.User
import retrofit2.Response

internal class VerifyOtpResponseCall(
    private val repo: VerifyOtpRepo,
    private val user: User
) {
    suspend operator fun invoke(): Response<User> {
        return repo.apiHelper.callVerifyOtpApi(user)
    }
}
