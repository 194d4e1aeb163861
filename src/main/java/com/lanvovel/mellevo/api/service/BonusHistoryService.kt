/*
 * Retrofit interface with one GET that returns the bonus history items of the card passed as the
 * card query parameter, authorised by the given header.
 */
package com.lanvovel.mellevo.api.service

import com.lanvovel.mellevo.api.models.BonusHistoryItem
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import rx.Observable

/**
 * Bonus transactions of one card.
 */
interface BonusHistoryService {

    @GET("bonus/history")
    fun getBonusInfo(@Header("Authorization") authorization: String?, @Query("card") cardId: String?): Observable<List<BonusHistoryItem>>

}
