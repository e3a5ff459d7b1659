/*
 * Pairs a login email with an OTP and passes both, email first, to the repo's forgotPassword call
 * when invoked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.User
import retrofit2.Response

internal class ForgotPasswordResponseCall(
    private val repo: VerifyOtpRepo,
    private val loginEmail: String,
    private val otp: String
) {
    suspend operator fun invoke(): Response<User> {
        return repo.apiHelper.forgotPassword(loginEmail, otp)
    }
}
