package com.lanvovel.mellevo.api.service

import com.google.gson.JsonObject
import com.lanvovel.mellevo.api.models.Version
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import rx.Observable

/**
 * Asks whether this app version, {"version": ...}, must be updated.
 */
interface UpdateService {

    @POST("app/update")
    fun update(@Header("Authorization") authorization: String?, @Body version: JsonObject): Observable<Version>

}
