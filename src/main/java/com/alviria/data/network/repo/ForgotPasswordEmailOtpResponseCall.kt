/*
 * Holds a login email and forwards it to the repo's forgot-password OTP call when invoked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.User
import retrofit2.Response

internal class ForgotPasswordEmailOtpResponseCall(
    private val repo: VerifyOtpRepo,
    private val loginEmail: String
) {
    /**
     * Exceptions from the call are not caught here.
     */
    suspend operator fun invoke(): Response<User> {
        return repo.apiHelper.forgotPasswordEmailOtp(loginEmail)
    }
}
