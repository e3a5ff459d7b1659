/*
 * Wraps account verification, OTP, password and address requests as LiveData streams of Resource
 * values. Every public method builds a liveData block on the IO dispatcher. The block first emits
 * a loading value, then runs one request through BaseRepo's getResult, then maps the returned
 * status to a loading, success or error Resource. The first four methods emit a bare Resource, and
 * the last five wrap each Resource in Event. Each call returns a new LiveData whose request runs
 * once that instance gains an active observer, and nothing is cached between calls.
 */
package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.feedup.utils.Event
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.model.PaymentOverViewModel
import com.alviria.data.model.User
import com.alviria.data.network.ApiHelper
import com.alviria.utils.toNonNullString
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/**
 * Holds no state of its own; the injected ApiHelper goes straight to BaseRepo, which supplies
 * getResult and the receiver of every request lambda below.
 */
class VerifyOtpRepo
@Inject
constructor(apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    // Sends user for the update-or-OTP request. Although the type promises a list of
    // PaymentOverViewModel, neither the success nor the error path reads response.data: success
    // carries a freshly created empty list, and error carries an empty list plus message and code.
    fun callUpdateUserOrSendOtpApi(
        user: User
    ): LiveData<Resource<ArrayList<PaymentOverViewModel>>> {

        // liveData(Dispatchers.IO) starts the block when the LiveData becomes active and runs it
        // off the main thread. If it is cancelled for lack of observers before finishing and is
        // observed again, it restarts from the top, re-emitting loading and re-sending the
        // request.
        return liveData(Dispatchers.IO) {
            try {
                // Initial loading carries an empty list, not null, so observers reading data here
                // get a list; the later LOADING branch carries null instead.
                emit(Resource.loading(ArrayList()))
                // The block suspends here until getResult returns; the lambda's receiver provides
                // updateUserOrSendOtpResponse.
                val response = getResult {
                    updateUserOrSendOtpResponse(user)
                }
                // Only LOADING and SUCCESS are matched by name, and every other status falls to
                // the error branch.
                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }
                    Status.SUCCESS -> {
                        val finalData =  ArrayList<PaymentOverViewModel>()
                        emit(Resource.success(finalData))
                    }
                    else -> {
                        emit(
                            Resource.error(
                                response.message.toNonNullString(),
                                ArrayList(),
                                response.code
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                // Any Exception in the block is only printed and nothing more is emitted, so
                // observers keep the loading value from the first emit.
                exception.printStackTrace()

            }
        }
    }

    // Requests an OTP for loginEmail. Unlike the list methods, both success and error forward
    // response.data, so error data is whatever the failed response carried, which may be null.
    fun forgotPasswordEmailOtp(
        loginEmail: String
    ): LiveData<Resource<User>> {

        return liveData(Dispatchers.IO) {
            try {
                // Loading starts with null data here, unlike the list and Event methods.
                emit(Resource.loading(null))
                val response = getResult {
                    forgotPasswordEmailOtpResponse(loginEmail)
                }
                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }
                    Status.SUCCESS -> {
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        emit(
                            Resource.error(
                                response.message.toNonNullString(),
                                response.data,
                                response.code
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                // After a thrown exception this LiveData stays at the null-data loading Resource.
                exception.printStackTrace()
            }
        }
    }

    // Submits loginEmail with otp; the flow matches forgotPasswordEmailOtp and differs only in the
    // request made and its two arguments.
    fun forgotPassword(
        loginEmail: String,
        otp:String
    ): LiveData<Resource<User>> {

        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val response = getResult {
                    // Arguments go in the order email then otp.
                    forgotPasswordResponse(loginEmail,otp)
                }
                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }
                    Status.SUCCESS -> {
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        emit(
                            Resource.error(
                                response.message.toNonNullString(),
                                response.data,
                                response.code
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    // Verifies the OTP for user and mirrors callUpdateUserOrSendOtpApi step for step, including
    // the empty list on success and error. Only status, message and code distinguish the outcomes.
    fun callVerifyOtpApi(
        user: User
    ): LiveData<Resource<ArrayList<PaymentOverViewModel>>> {

        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(ArrayList()))
                val response = getResult {
                    verifyOtpResponse(user)
                }
                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(null))
                    }
                    Status.SUCCESS -> {
                        val finalData = ArrayList<PaymentOverViewModel>()

                        emit(Resource.success(finalData))
                    }
                    else -> {
                        emit(
                            Resource.error(
                                response.message.toNonNullString(),
                                ArrayList(),
                                response.code
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                // A failure here also leaves the empty-list loading value as the last emission.
                exception.printStackTrace()
            }
        }
    }

    // First of five methods that wrap each Resource in Event. Initial loading and error both carry
    // a new empty User(), while the mid-stream LOADING branch carries null.
    fun callCurrentPasswordCompareApi(
        password: String
    ): LiveData<Event<Resource<User>>> {

        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(User())))
                val response = getResult {
                    currentPasswordCompareResponse(password)
                }
                when (response.status) {
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        // Success forwards response.data unchanged inside the Event.
                        emit(Event(Resource.success(response.data)))
                    }
                    else -> {
                        // For example, a status other than LOADING or SUCCESS yields
                        // Event(error(message, User(), code)), so error data here is never the
                        // response's own data.
                        emit(
                            Event(
                                Resource.error(
                                    response.message.toNonNullString(),
                                    User(),
                                    response.code
                                )
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    // verify_type and verify_value pass through unchanged and in this order. The trailing comma in
    // the parameter list and in the call is legal Kotlin and adds no argument.
    fun callSendEmailPhoneOtpApi(verify_type:String,
                                 verify_value:String,

                                 ): LiveData<Event<Resource<User>>> {

        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(User())))
                val response = getResult {
                    // Same request shape as the verify call below, minus the otp.
                    sendEmailPhoneOtpResponse(verify_type, verify_value,)
                }
                when (response.status) {
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit(Event(Resource.success(response.data)))
                    }
                    else -> {
                        emit(
                            Event(
                                Resource.error(
                                    response.message.toNonNullString(),
                                    User(),
                                    response.code
                                )
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
    // Same three-way mapping as callSendEmailPhoneOtpApi, with otp added as the third argument.
    fun callVerifyEmailPhoneOtpApi(verify_type:String,
                                 verify_value:String,
                                   otp:String
                                 ): LiveData<Event<Resource<User>>> {

        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(User())))
                val response = getResult {
                    // Argument order is type, value, then otp.
                    verifyEmailPhoneOtpResponse(verify_type, verify_value,otp)
                }
                when (response.status) {
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit(Event(Resource.success(response.data)))
                    }
                    else -> {
                        emit(
                            Event(
                                Resource.error(
                                    response.message.toNonNullString(),
                                    User(),
                                    response.code
                                )
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    // Sends the new password. The flow is identical to callCurrentPasswordCompareApi, including
    // User() on initial loading and on error.
    fun callChangePasswordApi(
        password: String
    ): LiveData<Event<Resource<User>>> {

        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(User())))
                val response = getResult {
                    // The password is passed as is, and no checks on it are made in this method.
                    changePasswordResponse(password)
                }
                when (response.status) {
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit(Event(Resource.success(response.data)))
                    }
                    else -> {
                        emit(
                            Event(
                                Resource.error(
                                    response.message.toNonNullString(),
                                    User(),
                                    response.code
                                )
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    // hashmap is captured by reference, not copied. Because the block waits for an active
    // observer, changes the caller makes to the map before then are seen by the request.
    fun callChangeAddressApi(
       hashmap:HashMap<String, String>
    ): LiveData<Event<Resource<User>>> {

        return liveData(Dispatchers.IO) {
            try {
                emit(Event(Resource.loading(User())))
                val response = getResult {
                    // The whole map is handed to changeAddressResponse in one call, and no keys
                    // are read or checked here.
                    changeAddressResponse(hashmap)
                }
                when (response.status) {
                    Status.LOADING -> {
                        emit(Event(Resource.loading(null)))
                    }
                    Status.SUCCESS -> {
                        emit(Event(Resource.success(response.data)))
                    }
                    else -> {
                        emit(
                            Event(
                                Resource.error(
                                    response.message.toNonNullString(),
                                    User(),
                                    response.code
                                )
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                // On a thrown exception the last emission stays the loading Event carrying an
                // empty User().
                exception.printStackTrace()
            }
        }
    }

}
