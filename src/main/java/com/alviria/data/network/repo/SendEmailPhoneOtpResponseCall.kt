/*
 * Carries a verify type and value and sends them, type first, to the repo's OTP-sending call when
 * invoked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.User
import retrofit2.Response

internal class SendEmailPhoneOtpResponseCall(
    private val repo: VerifyOtpRepo,
    private val verifyType: String,
    private val verifyValue: String
) {
    suspend operator fun invoke(): Response<User> {
        return repo.apiHelper.callSendEmailPhoneOtpApi(verifyType, verifyValue)
    }
}
