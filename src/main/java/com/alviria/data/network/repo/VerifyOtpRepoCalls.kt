/*
 * Each extension wraps one account-verification request: it builds the matching call object from
 * the receiving VerifyOtpRepo and its arguments, then invokes it at once, so no call object is
 * kept. All of them are internal, so they are visible only within this module.
 */
package com.alviria.data.network.repo

import com.alviria.data.model.User
import retrofit2.Response

/*
 * The requests VerifyOtpRepo runs through getResult, each made by its *ResponseCall class. Every
 * one returns the raw Retrofit Response.
 */

internal suspend fun VerifyOtpRepo.updateUserOrSendOtpResponse(user: User): Response<User> =
    UpdateUserOrSendOtpResponseCall(this, user)()

/**
 * Arguments are non-null here even though ApiHelper accepts nulls, so a null e-mail cannot be
 * passed through this function.
 */
internal suspend fun VerifyOtpRepo.forgotPasswordEmailOtpResponse(loginEmail: String): Response<User> =
    ForgotPasswordEmailOtpResponseCall(this, loginEmail)()

internal suspend fun VerifyOtpRepo.forgotPasswordResponse(loginEmail: String, otp: String): Response<User> =
    ForgotPasswordResponseCall(this, loginEmail, otp)()

internal suspend fun VerifyOtpRepo.verifyOtpResponse(user: User): Response<User> =
    VerifyOtpResponseCall(this, user)()

internal suspend fun VerifyOtpRepo.currentPasswordCompareResponse(password: String): Response<User> =
    CurrentPasswordCompareResponseCall(this, password)()

internal suspend fun VerifyOtpRepo.sendEmailPhoneOtpResponse(verifyType: String, verifyValue: String): Response<User> =
    SendEmailPhoneOtpResponseCall(this, verifyType, verifyValue)()

internal suspend fun VerifyOtpRepo.verifyEmailPhoneOtpResponse(
    verifyType: String,
    verifyValue: String,
    otp: String
): Response<User> = VerifyEmailPhoneOtpResponseCall(this, verifyType, verifyValue, otp)()

/**
 * Takes only the new password; checking the current one is the separate
 * currentPasswordCompareResponse request.
 */
internal suspend fun VerifyOtpRepo.changePasswordResponse(password: String): Response<User> =
    ChangePasswordResponseCall(this, password)()

internal suspend fun VerifyOtpRepo.changeAddressResponse(hashmap: HashMap<String, String>): Response<User> =
    ChangeAddressResponseCall(this, hashmap)()
