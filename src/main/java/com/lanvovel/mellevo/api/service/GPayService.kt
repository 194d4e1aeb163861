/*
 * Retrofit interface that fetches the Google Pay data of an order, whose id is passed as a string
 * path segment.
 */
package com.lanvovel.mellevo.api.service

import com.lanvovel.mellevo.api.models.GPayData
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import rx.Observable

/**
 * Google Pay parameters of an order.
 */
interface GPayService {

    @GET("orders/common/{id}/google_pay_data")
    fun getDataGPay(@Header("Authorization") authorization: String?, @Path("id") id: String?): Observable<GPayData>

}
