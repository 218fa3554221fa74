/*
 * Builds the Retrofit instance used to call the API, with a Gson converter and an OkHttp client
 * that allows 300 seconds each to connect, write and read. Each getClient call builds a new
 * Retrofit and reassigns the field. Every such instance shares the single okHttpClient, which is
 * created once when the object initialises.
 */
package com.priretia.mytarotadvisornet.helper

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    fun getClient(): Retrofit {
        // Retrofit rejects a base URL without a trailing slash; this text matches Api.baseUrl, so
        // the relative routes in Api resolve beneath it.
        retrofit = Retrofit.Builder()
            .baseUrl("https://api.advisorservice.example/API/v25/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit
    }

    private val gson: Gson
        get() = Gson().newBuilder()
            .disableHtmlEscaping()
            .setLenient()
            .create()

    private fun getHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            .connectTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .build()
    }

     private lateinit var retrofit: Retrofit
    /**
     * The interceptor rebuilds the request unchanged with newBuilder().build() and passes it on
     * through chain.proceed, so no headers are added.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
                val response =
                    chain.request().newBuilder().build()
                chain.proceed(response)
        }
    .connectTimeout(300, TimeUnit.SECONDS)
        .writeTimeout(300, TimeUnit.SECONDS)
        .readTimeout(300, TimeUnit.SECONDS)
        .build()
}
