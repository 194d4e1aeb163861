/*
 * Retrofit interface that reads one service of a station from two path segments, without an
 * Authorization header.
 */
package com.lanvovel.mellevo.api.service

import com.lanvovel.mellevo.api.models.Service
import retrofit2.http.GET
import retrofit2.http.Path
import rx.Observable

/**
 * One service (or fuel) of a station.
 */
interface ServiceInfoService {

    @GET("stations/{station}/services/{service}")
    fun getInfo(@Path("station") station: String?, @Path("service") service: Int): Observable<Service>

}
