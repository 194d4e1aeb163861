/*
 * Retrofit interface with two POSTs that send the same QR JsonObject to different fuel order
 * endpoints; both answers are read as Fuel.
 */
package com.lanvovel.mellevo.api.service

import com.google.gson.JsonObject
import com.lanvovel.mellevo.api.models.Fuel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import rx.Observable

/**
 * Fuel orders by the dispenser's QR code, sent as {"qr_code": ...}.
 */
interface FuelService {

    @POST("orders/fuel/check")
    fun checkFuel(@Header("Authorization") authorization: String?, @Body qrCode: JsonObject): Observable<Fuel>

    /**
     * Takes the same body as checkFuel but posts it to the info endpoint.
     */
    @POST("orders/fuel/info")
    fun info(@Header("Authorization") authorization: String?, @Body qrCode: JsonObject): Observable<Fuel>

}
