/*
 * Retrofit API for fetching FAQ entries, offered both as an Rx Observable and as a coroutine
 * suspend call, each taking the same authorization header and limit query.
 */
package com.lanvovel.mellevo.api.service

import com.lanvovel.mellevo.api.models.FAQ
import com.lanvovel.mellevo.api.models.core.RootHead
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import rx.Observable

interface FAQService {

    @GET("faq")
    fun faq(@Header("Authorization") authorization: String?, @Query("limit") limit: Int?): Observable<RootHead<FAQ>>

    @GET("faq")
    suspend fun suspendFaq(@Header("Authorization") authorization: String?, @Query("limit") limit: Int?): RootHead<FAQ>

}
