/*
 * Holds a verify type, value and OTP, and forwards all three in constructor order to the repo's
 * OTP verification call when invoked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.User
import retrofit2.Response

internal class VerifyEmailPhoneOtpResponseCall(
    private val repo: VerifyOtpRepo,
    private val verifyType: String,
    private val verifyValue: String,
    private val otp: String
) {
    suspend operator fun invoke(): Response<User> {
        return repo.apiHelper.callVerifyEmailPhoneOtpApi(verifyType, verifyValue, otp)
    }
}
