/*
 * Holds a User and submits it to the repo's update-or-send-OTP call when invoked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.User
import retrofit2.Response

internal class UpdateUserOrSendOtpResponseCall(
    private val repo: VerifyOtpRepo,
    private val user: User
) {
    suspend operator fun invoke(): Response<User> {
        return repo.apiHelper.callUpdateUserOrSendOtpApi(user)
    }
}
