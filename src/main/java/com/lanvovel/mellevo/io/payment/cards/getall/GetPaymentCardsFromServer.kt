/*
 * Loads the saved payment cards with an authorized GET to ps/wallet/cards, using the sender taken
 * from Koin, and turns each entry of the results array into a PaymentCard. A missing results array
 * gives an empty list. Entries that fail while being built with a Skip or a runtime exception are
 * recorded in Crashlytics and dropped. The list can therefore be shorter than the server array,
 * while one bad card does not fail the whole call.
 */
package com.lanvovel.mellevo.io.payment.cards.getall

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.model.payment.PaymentCardProvider
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.skippable.Skip
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.base.throwables.WrongValueException
import ic.network.http.HttpException
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBooleanOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import org.koin.mp.KoinPlatform
import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(
    IoException::class,
    HttpException::class,
    NotAuthorizedError::class,
    UnableToParseException::class,
    MessageException::class,
    InterruptedException::class
)
fun getPaymentCardsFromServer(): List<PaymentCard> {
    val sendAuthorizedMellevoApiRequest = KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>()
    val request = sendAuthorizedMellevoApiRequest.sendAuthorizedMellevoApiRequest(
        method = "GET",
        path = "ps/wallet/cards"
    )
    // This parse sits outside the per-item try, so a body that cannot be parsed fails the whole
    // call instead of dropping entries.
    val json = JsonObject.parseOrThrow(request.bodyAsString)
    val data = json.getAsJsonArrayOrNull("results") ?: JsonArray()
    val cards: EditableList<PaymentCard> = DefaultEditableList()
    for (index in 0L until data.length) {
        val item = data.get(index)
        // Only a Skip or a runtime exception thrown while building one card is caught. Any other
        // throwable aborts the whole call.
        try {
            // An entry that is not a JsonObject throws ClassCastException, a runtime exception, so
            // it is reported and dropped.
            item as JsonObject
            // card_type is required; without it the RuntimeException drops the entry.
            val cardType = item.getAsStringOrNull("card_type") ?: throw RuntimeException("key: card_type")
            // requireNotNull throws IllegalArgumentException, a runtime exception, so an entry
            // with a null id is dropped too.
            val id = requireNotNull(item.getAsLongOrNull("id")) { "'id' must be not null" }
            // Without a name, the card is labelled by its card_type, for example visa.
            val name =
                item.getAsStringOrNull("name") ?:
                item.getAsStringOrNull("card_type") ?: ""
            val pan = item.getAsStringOrNull("card_pan") ?: ""
            // Only the exact lowercase values visa and mastercard map to a provider; any other
            // value, for example Visa or amex, throws WrongValueException.Runtime.
            val provider = when (cardType) {
                "visa" -> PaymentCardProvider.Visa
                "mastercard" -> PaymentCardProvider.MasterCard
                else -> throw WrongValueException.Runtime("card_type: $cardType")
            }
            // When has_pin is absent, isPinNeeded is false.
            cards.add(
                PaymentCard(
                    id = id,
                    name = name,
                    cardNumber = pan,
                    provider = provider,
                    isPinNeeded = item.getAsBooleanOrNull("has_pin") ?: false
                )
            )
        } catch (skip: Skip) {
            // A skipped card is reported and left out of the result
            Firebase.crashlytics.recordException(skip)
        } catch (e: RuntimeException) {
            // A card that cannot be built is reported and left out of the result
            Firebase.crashlytics.recordException(e)
        }
    }
    // Cards keep the server's order, minus any dropped entries.
    return cards
}
