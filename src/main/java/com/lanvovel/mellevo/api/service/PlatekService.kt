package com.lanvovel.mellevo.api.service

import com.lanvovel.mellevo.api.models.CardBonus
import com.lanvovel.mellevo.domain.Bonus
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

/**
 * A level card by its number: its balance and levels, and its bonus history.
 */
interface PlatekService {

    @GET("bonus/balance")
    fun getCardLevel(@Query("number") cardNumber: String?): Observable<CardBonus>

    @GET("bonus/history")
    fun getHistoryBonuses(@Query("number") cardNumber: String?, @Query("limit") limit: Int): Observable<List<Bonus>>

}
