/*
 * Retrofit interface for the wallet. It lists, saves, checks and deletes payment cards, sets a
 * card's PIN and reads a card's payment history. It also sends checkouts, which answer with an
 * Amount. Every call carries the Authorization header.
 */
package com.lanvovel.mellevo.api.service

import com.google.gson.JsonObject
import com.lanvovel.mellevo.api.models.Amount
import com.lanvovel.mellevo.api.models.Card
import com.lanvovel.mellevo.api.models.History
import com.lanvovel.mellevo.api.models.Pay
import com.lanvovel.mellevo.api.models.PayBonus
import com.lanvovel.mellevo.api.models.PayTwoPay
import com.lanvovel.mellevo.api.models.core.RootHead
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * Payment cards of the wallet and payments with them.
 */
interface WayforpayService {

    @GET("ps/wallet/cards")
    fun getCard(@Header("Authorization") authorization: String?): Observable<RootHead<Card>>

    /**
     * Retrofit leaves out a null query value, so a null id sends the request with no card
     * parameter.
     */
    @GET("ps/payments/with-purse-history")
    fun historyCard(@Header("Authorization") authorization: String?, @Query("card") id: String?): Observable<RootHead<History>>

    /**
     * Deleting answers with the card list wrapper, RootHead<Card>, as getCard does, rather than
     * with the removed card.
     */
    @DELETE("ps/wallet/cards/{id}")
    fun deleteCard(@Header("Authorization") authorization: String?, @Path("id") id: Int): Observable<RootHead<Card>>

    /**
     * Saving sends no body, so only the header identifies the account.
     */
    @POST("ps/wallet/cards")
    fun saveCard(@Header("Authorization") authorization: String?): Observable<Card>

    /**
     * The PIN travels in the JsonObject body and the card id in the path. With a Void result,
     * callers can act only on completion or error.
     */
    @POST("ps/wallet/cards/{id}/set_pin")
    fun setPin(@Header("Authorization") authorization: String?, @Body pin: JsonObject, @Path("id") id: String?): Observable<Void>

    /**
     * The card-to-card checkout posts to the wayforpay path rather than the ps one.
     */
    @POST("wayforpay/payments/checkout")
    fun payTwoPay(@Header("Authorization") authorization: String?, @Body pay: PayTwoPay?): Observable<Amount>

    /**
     * Both pay overloads hit one endpoint; the static type of the body, Pay or PayBonus, picks the
     * overload, and that type's fields are what get serialised.
     */
    @POST("ps/payments/checkout")
    fun pay(@Header("Authorization") authorization: String?, @Body pay: Pay?): Observable<Amount>

    @POST("ps/payments/checkout")
    fun pay(@Header("Authorization") authorization: String?, @Body payBonus: PayBonus?): Observable<Amount>

    /**
     * The Void result carries no value: success or error of the request is the whole answer.
     */
    @GET("ps/wallet/cards/check")
    fun checkCard(@Header("Authorization") authorization: String?): Observable<Void>

}
