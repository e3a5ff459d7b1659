/*
 * Keeps a password and passes it to the repo's change-password call when invoked.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.User
import retrofit2.Response

internal class ChangePasswordResponseCall(
    private val repo: VerifyOtpRepo,
    private val password: String
) {
    /**
     * The Response comes back unchecked.
     */
    suspend operator fun invoke(): Response<User> {
        return repo.apiHelper.callChangePasswordApi(password)
    }
}
