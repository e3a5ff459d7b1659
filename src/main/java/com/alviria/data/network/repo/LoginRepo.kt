package com.alviria.data.network.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.feedup.utils.Event
import com.alviria.data.Resource
import com.alviria.data.Status
import com.alviria.data.model.Country
import com.alviria.data.model.SelectedBusiness
import com.alviria.data.model.User
import com.alviria.data.network.ApiHelper
import com.alviria.utils.toNonNullString
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class LoginRepo @Inject constructor(apiHelper: ApiHelper) : BaseRepo(apiHelper) {

    /**
     * It will call the login api
     * @param userName it will contain the phoneNumber or email
     * @param otp it will contain the sent OTP
     *
     * @return Resource<User> with event handling
     */
    fun callLoginAPI(userName: String, otp: String?): LiveData<Event<Resource<User>>> {
        // The block runs on the IO dispatcher once the LiveData gets an active observer. Each call
        // returns a new LiveData and so sends a new request.
        return liveData(Dispatchers.IO) {

            try {
                // Every result is wrapped in an Event, including this initial loading state.
                emit(Event(Resource.loading(null)))

                // The otp is passed through unchanged, including when it is null.
                val response = getResult { apiHelper.callLoginApi(userName, otp) }
                when (response.status) {
                    // getResult may itself report a loading status, so it is forwarded as-is.
                    Status.LOADING -> emit(Event(Resource.loading(null)))
                    // Any status other than LOADING or SUCCESS becomes an error carrying the
                    // message, any data and the code, so observers can inspect failed responses.
                    Status.SUCCESS -> emit(Event(Resource.success(response.data)))
                    else -> emit(
                        Event(
                            Resource.error(
                                response.message.toNonNullString(), response.data, response.code
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                // An exception here emits nothing more, so observers keep the last loading state.
                e.printStackTrace()
            }
        }
    }


    /**
     * It will call the api to get the list of all the countries
     *
     * @return Resource<ArrayList<Country>>
     */
    fun countryListAPI(): LiveData<Resource<ArrayList<Country>>> {
        return liveData(Dispatchers.IO) {

            try {
                // Loading starts with an empty list rather than null, so observers reading the
                // data while loading get a non-null list. Error states below also carry an empty
                // list for the same reason.
                emit(Resource.loading(ArrayList()))

                val response = getResult { apiHelper.countryListAPI() }

                when (response.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.SUCCESS -> {
                        val body = response.data
                        if (body != null) {
                            // The response wraps the list, so only its inner data field is
                            // emitted.
                            emit(Resource.success(body.data))
                        } else {
                            // A successful status with no body is reported as an error, keeping
                            // the response message and code.
                            emit(
                                Resource.error(
                                    response.message.toNonNullString(), ArrayList(), response.code
                                )
                            )
                        }
                    }
                    else -> emit(
                        Resource.error(
                            response.message.toNonNullString(), ArrayList(), response.code
                        )
                    )
                }
            } catch (e: Exception) {
                // An exception here emits nothing more, so observers keep the last loading state.
                e.printStackTrace()
            }
        }
    }


    /**
     * This will handle the createuser  API
     *
     * @param user The object will contain the name, lastname, phoneNumber and the email to get registered
     *
     * @return Resource<User>
     */
    fun createUserApi(user: User): LiveData<Resource<User>> {
        // The method follows the same loading, then success or error, sequence as callLoginAPI,
        // without the Event wrapper.
        return liveData(Dispatchers.IO) {

            try {
                emit(Resource.loading(null))

                val response = getResult {
                    apiHelper.createUserApi(user)
                }
                when (response.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.SUCCESS -> emit(Resource.success(response.data))
                    else -> emit(
                        Resource.error(
                            response.message.toNonNullString(), response.data, response.code
                        )
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * This will handle the proof upload API
     *
     * @param type it will contain the business passed string
     * @param userId it will contain userId of the user
     * @param frontImage it will contain the proof image
     * @param type_proof it will contain the proof type like UEN, UAN etc
     *
     * @return Resource<User>
     */
    fun callProofUpload(
        type: String,
        userId: String,
        frontImage: File?,
        type_proof: String
    ): LiveData<Resource<User>> {
        return liveData(Dispatchers.IO) {

            try {
                val vFrontImg = if (frontImage != null)
                    MultipartBody.Part.createFormData(
                        "front_image",
                        frontImage.name,
                        frontImage.asRequestBody("image/*".toMediaType())
                    )
                else null

                // Loading is emitted only after the image part is built.
                emit(Resource.loading(null))

                val response = getResult {
                    // The text fields are sent as request bodies with no media type.
                    apiHelper.callProofUpload(
                        type.toRequestBody(),
                        userId.toRequestBody(),
                        type_proof.toRequestBody(),
                        vFrontImg
                    )
                }
                when (response.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.SUCCESS -> emit(Resource.success(response.data))
                    else -> emit(
                        Resource.error(
                            response.message.toNonNullString(), response.data, response.code
                        )
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * This will handle the create business API
     *
     * @param business the object contains the full details of the business
     *
     * @return Resource<SelectedBusiness>  to get the selected business
     *
     */
    fun createBusinessApi(business: SelectedBusiness): LiveData<Resource<SelectedBusiness>> {
        // This mirrors updateBusinessApi. Only the ApiHelper call differs.
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))

                val response = getResult { apiHelper.createBusinessApi(business) }
                when (response.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.SUCCESS -> emit(Resource.success(response.data))
                    else -> {
                        emit(
                            Resource.error(
                                response.message.toNonNullString(), response.data, response.code
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This will handle the update business API
     *
     * @param business the object contains the full details of the business
     *
     * @return Resource<SelectedBusiness>  to get the selected business
     *
     */
    fun updateBusinessApi(business: SelectedBusiness): LiveData<Resource<SelectedBusiness>> {
        // This mirrors createBusinessApi. Only the ApiHelper call differs.
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))

                val response = getResult { apiHelper.updateBusinessApi(business) }
                when (response.status) {
                    Status.LOADING -> emit(Resource.loading(null))
                    Status.SUCCESS -> emit(Resource.success(response.data))
                    else -> {
                        emit(
                            Resource.error(
                                response.message.toNonNullString(), response.data, response.code
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
