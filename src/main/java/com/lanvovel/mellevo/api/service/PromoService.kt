/*
 * Retrofit interface that lists promos wrapped in RootHead and fetches a single promo by its
 * string id, both with the Authorization header.
 */
package com.lanvovel.mellevo.api.service

import com.lanvovel.mellevo.api.models.core.RootHead
import com.lanvovel.mellevo.domain.Shares
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import rx.Observable

/**
 * Promos shown as banners and articles.
 */
interface PromoService {

    @GET("promos")
    fun promos(@Header("Authorization") authorization: String?): Observable<RootHead<Shares>>

    @GET("promos/{id}")
    fun getPromoById(@Header("Authorization") authorization: String?, @Path("id") id: String?): Observable<Shares>

}
