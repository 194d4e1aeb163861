/*
 * Retrofit interface with one PATCH that renames a wallet card by its numeric id and returns the
 * updated Card.
 */
package com.lanvovel.mellevo.api.service

import com.google.gson.JsonObject
import com.lanvovel.mellevo.api.models.Card
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import rx.Observable

/**
 * Renames a card of the wallet, {"name": ...}.
 */
interface ChangeNameCardService {

    /**
     * The JsonObject body is sent as given, so the caller must put the name field in it.
     */
    @PATCH("ps/wallet/cards/{id}")
    fun setCardName(@Header("Authorization") authorization: String?, @Path("id") cardId: Int, @Body name: JsonObject): Observable<Card>

}
