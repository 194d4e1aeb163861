package com.lanvovel.mellevo.junk

import com.lanvovel.mellevo.api.networking.LogInterceptor
import com.lanvovel.mellevo.io.impl.socarapi.getMellevoApiBaseUrl

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A Retrofit against the API root for code that has no Dagger component at hand, built like the
 * one of NetworkModule but without a response cache.
 */
object GetRetrofit {

    private val retrofitByLazy: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(getMellevoApiBaseUrl() + "/")
            .client(OkHttpClient.Builder().addInterceptor(LogInterceptor).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
    }

    @JvmStatic
    fun getRetrofit(): Retrofit = retrofitByLazy
}
