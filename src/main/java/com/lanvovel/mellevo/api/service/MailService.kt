package com.lanvovel.mellevo.api.service

import com.google.gson.JsonObject
import com.lanvovel.mellevo.api.models.core.EntryPost
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import rx.Observable

/**
 * Sends the receipt of an order, {"order": ...}, to the account's e-mail.
 */
interface MailService {

    @POST("orders/send_receipt")
    fun send(@Header("Authorization") authorization: String?, @Body order: JsonObject): Observable<EntryPost>

}
