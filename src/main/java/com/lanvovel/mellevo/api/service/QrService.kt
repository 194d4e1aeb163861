package com.lanvovel.mellevo.api.service

import com.google.gson.JsonObject
import com.lanvovel.mellevo.api.models.QRType
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import rx.Observable

/**
 * Tells what a scanned code is for, from {"qr_code": ...}.
 */
interface QrService {

    @POST("qr/type")
    fun getQRType(@Header("Authorization") authorization: String?, @Body qrCode: JsonObject): Observable<QRType>

}
