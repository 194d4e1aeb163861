/*
 * Retrofit interface that starts a coffee order from a scanned machine code and cancels an order
 * by id; both calls parse a Coffee.
 */
package com.lanvovel.mellevo.api.service

import com.google.gson.JsonObject
import com.lanvovel.mellevo.api.models.Coffee
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable

/**
 * Coffee orders by the machine's QR code, sent as {"qr_code": ...}.
 */
interface CoffeeService {

    @POST("orders/coffee")
    fun coffee(@Header("Authorization") authorization: String?, @Body qrCode: JsonObject): Observable<Coffee>

    /**
     * The Int order id goes into the path, and the answer is read as a Coffee.
     */
    @DELETE("orders/coffee/{id}")
    fun deleteCoffee(@Header("Authorization") authorization: String?, @Path("id") id: Int): Observable<Coffee>

}
