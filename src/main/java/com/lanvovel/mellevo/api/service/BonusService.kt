/*
 * Retrofit interface that reads the account's level card and adds a new one. Both calls send the
 * Authorization header and parse the answer as a CardBonus.
 */
package com.lanvovel.mellevo.api.service

import com.lanvovel.mellevo.api.models.CardBonus
import com.lanvovel.mellevo.api.models.NewCard
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import rx.Observable

/**
 * The level (bonus) card of the account.
 */
interface BonusService {

    @GET("bonus/balance")
    fun getBonusCard(@Header("Authorization") authorization: String?): Observable<CardBonus>

    /**
     * The NewCard is serialised as the JSON body; Retrofit refuses a null body value when it
     * builds the request.
     */
    @POST("bonus/cards")
    fun addBonusCard(@Header("Authorization") authorization: String?, @Body newCard: NewCard?): Observable<CardBonus>

}
