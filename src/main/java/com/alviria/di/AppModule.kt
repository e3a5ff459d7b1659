package com.alviria.di

import android.content.Context
import com.alviria.data.local.my_preferences.MyPreferences
import com.alviria.data.network.ApiEndPoints
import com.alviria.data.network.ApiHelper
import com.alviria.data.network.ApiHelperImpl
import com.alviria.data.network.ApiService
import com.alviria.data.network.ConnectivityInterceptor
import com.alviria.data.network.NetworkInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * App-wide bindings: the preferences store and the network chain (client, Retrofit, ApiService,
 * ApiHelper) the repositories use.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The backend root. Every ApiService path is relative to it; it follows
     * ApiEndPoints.UBSIDI_BASE_URL(), so the "alviria.baseUrl" system property moves it too.
     */
    @Provides
    fun provideBaseUrl(): String = ApiEndPoints.UBSIDI_BASE_URL()

    /**
     * Client for the Retrofit calls: fails fast when offline (ConnectivityInterceptor), carries
     * and renews the session tokens (NetworkInterceptor) and logs each exchange.
     */
    @Provides
    @Singleton
    fun provideOkHttpClientWithTokens(): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient().newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(ConnectivityInterceptor())
            .addInterceptor(NetworkInterceptor())
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    /**
     * JSONObject answers are read as JSON text; every other type goes through Gson.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(JsonObjectConverterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideApiHelper(apiHelper: ApiHelperImpl): ApiHelper = apiHelper

    @Provides
    @Singleton
    fun providePreferences(@ApplicationContext appContext: Context): MyPreferences =
        MyPreferences(appContext)

    /**
     * Turns a response body into an org.json JSONObject (an empty body gives an empty object).
     */
    private object JsonObjectConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            if (type != JSONObject::class.java) return null
            return Converter<ResponseBody, JSONObject> { body ->
                body.use {
                    val text = it.string()
                    if (text.isBlank()) JSONObject() else JSONObject(text)
                }
            }
        }
    }
}
