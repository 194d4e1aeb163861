/*
 * Holds the web page URL and card id returned by a successful add-card request.
 */
package com.lanvovel.mellevo.io.paymentcards2

class CardToAdd(
    val webViewUrl: String,
    val id: Long
)
