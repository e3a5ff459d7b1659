/*
 * Lazily builds one shared Retrofit client against the UBSIDI base URL, using a lenient Gson
 * converter.
 */
package com.alviria.ui.caxton_module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alviria.data.network.ApiEndPoints

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientInstance {
    var retrofit: Retrofit ?= null
    var gson: Gson?= null

    val retrofitInstance: Retrofit?
        get() {
            // The first read creates the client and later reads return the stored one; setting
            // retrofit back to null makes the next read build it again.
            if (retrofit == null) {
                gson = GsonBuilder().setLenient().create()
                retrofit = Retrofit.Builder().baseUrl(ApiEndPoints.UBSIDI_BASE_URL())
                    .addConverterFactory(GsonConverterFactory.create(gson!!)).build()
            }
            return retrofit
        }
}
