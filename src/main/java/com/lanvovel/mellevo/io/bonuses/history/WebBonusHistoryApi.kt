/*
 * Fetches the bonus transaction list and one transaction's line items through the authorized
 * request helper, and turns each JSON array element into model objects. Each method logs network
 * and HTTP failures to analytics before passing them to the caller's callbacks. Both HTTP errors
 * and unreadable bodies reach the caller as the same localized server error message. Parsing works
 * element by element: a bad element is recorded and dropped, and the caller gets whatever elements
 * remain.
 */
package com.lanvovel.mellevo.io.bonuses.history

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.io.analytics.logCrashlyticsSomethingWentWrongEvent
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequestWithLambdas
import com.lanvovel.mellevo.io.stations.web.util.parseStationFromMellevoApi
import com.lanvovel.mellevo.model.bonuses.BonusTransaction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.base.escape.skippable.Skip
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBigDecimalOrNull
import ic.util.code.json.ext.getAsFloat64OrNull
import ic.util.code.json.ext.getAsJsonObjectOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.Locale
import ic.util.time.Time
import ic.util.time.ext.parseOrThrowUnableToParse
import kotlin.math.roundToInt

/**
 * Bonus history from the authorized MELLEVO API; amounts are converted to hundredths.
 */
object WebBonusHistoryApi : BonusHistoryApi {

    /**
     * Lists the account's transactions, with the query capping the response at 400 entries; an
     * empty JSON array yields an empty list passed to onSuccess.
     */
    override fun getBonusHistory(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (List<BonusTransaction>) -> Unit,
    ) = sendAuthorizedMellevoApiRequestWithLambdas(
        path = "bonus/history?limit=400",
        onFinish = onFinish,
        onNetworkFailure = {
            logCrashlyticsInternetConnectionErrorEvent("WebBonusHistoryApi::getBonusHistory")
            onNetworkFailure()
        },
        onNotAuthorized = onNotAuthorized,
        onHttpError = { response ->
            logCrashlyticsSomethingWentWrongEvent(response.bodyAsString)
            onServerError(getResString(R.string.serverError))
        },
        onSuccess = { response ->
            val bodyAsArray = try {
                // The body must be a top-level JSON array; an object or malformed text lands in
                // the catch below.
                JsonArray.parseOrThrow(response.bodyAsString)
            } catch (e: UnableToParseException) {
                // The method tag, the parser message and the raw body go into one event, so the
                // failing payload can be inspected.
                logCrashlyticsSomethingWentWrongEvent(
                    "WebBonusHistoryApi::getBonusHistory ${e.message} ${response.bodyAsString}"
                )
                // A body that fails to parse reaches the caller as the same localized message used
                // for HTTP errors, so the UI cannot tell the two apart.
                onServerError(getResString(R.string.serverError))
                // Leaves only the onSuccess lambda, so onSuccess is not called for this response.
                return@sendAuthorizedMellevoApiRequestWithLambdas
            }
            val transactions = DefaultEditableList<BonusTransaction>()
            val length = bodyAsArray.length
            var index = 0L
            while (index < length) {
                // An item that raises Skip or fails to parse is recorded and left out, and the
                // remaining items still load.
                try {
                    // An element that is not an object throws ClassCastException, which is a
                    // RuntimeException, so it is caught below and skipped like any other bad
                    // element.
                    val item = bodyAsArray.get(index) as JsonObject
                    // A missing id or date, an unparseable date, or a missing total_issuance or
                    // total_redeem (NullPointerException via !!) aborts only this element before
                    // add runs, while a missing name becomes empty. Example: total_issuance 12.5
                    // and total_redeem 3.25 give 9.25 × 100 = 925.
                    transactions.add(
                        BonusTransaction(
                            id = item.getAsLongOrNull("id") ?: throw IllegalArgumentException("'id' must be not null"),
                            name = item.getAsStringOrNull("name") ?: "",
                            date = (item.getAsStringOrNull("date") ?: throw RuntimeException("key: date")).let { dateString ->
                                try {
                                    // Expects seconds-precision text with no zone, read with an
                                    // en-GB locale; the parser's own exception is rethrown as
                                    // RuntimeException so the loop's handler catches it.
                                    Time.parseOrThrowUnableToParse(dateString, "yyyy-MM-dd'T'HH:mm:ss", Locale("en", "GB"))
                                } catch (e: UnableToParseException) {
                                    throw RuntimeException("string: $dateString")
                                }
                            },
                            station = parseStationFromMellevoApi(item.getAsJsonObjectOrNull("station")),
                            // Amount in hundredths
                            totalBonusAmountUahc = (item.getAsFloat64OrNull("total_issuance")!! - item.getAsFloat64OrNull("total_redeem")!!)
                                .times(100).roundToInt()
                        )
                    )
                } catch (skip: Skip) {
                    // Neither handler rethrows, so after recording the loop moves on to the next
                    // element.
                    Firebase.crashlytics.recordException(skip)
                } catch (e: RuntimeException) {
                    Firebase.crashlytics.recordException(e)
                }
                // The increment sits outside the try, so a failing element still advances the
                // index and the loop cannot stall.
                index++
            }
            onSuccess(transactions)
        },
    )

    /**
     * Requests the line items of one transaction by its id; the returned Details pairs them with
     * the transaction passed in, not one rebuilt from the response.
     */
    override fun getBonusTransactionDetails(
        transaction: BonusTransaction,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (BonusTransaction.Details) -> Unit
    ): Cancelable? = sendAuthorizedMellevoApiRequestWithLambdas(
        path = "bonus/history/${transaction.id}",
        onFinish = onFinish,
        onNetworkFailure = {
            logCrashlyticsInternetConnectionErrorEvent("WebBonusHistoryApi::getBonusTransactionDetails")
            onNetworkFailure()
        },
        onNotAuthorized = onNotAuthorized,
        onHttpError = { response ->
            logCrashlyticsSomethingWentWrongEvent("WebBonusHistoryApi::getBonusTransactionDetails ${response.bodyAsString}")
            onServerError(getResString(R.string.serverError))
        },
        onSuccess = { response ->
            val bodyAsArray = try {
                JsonArray.parseOrThrow(response.bodyAsString)
            } catch (e: UnableToParseException) {
                logCrashlyticsSomethingWentWrongEvent(
                    "WebBonusHistoryApi::getBonusTransactionDetails ${e.message} ${response.bodyAsString}"
                )
                // As in the history call, a body that is not an array ends in the generic server
                // error and no Details is delivered.
                onServerError(getResString(R.string.serverError))
                return@sendAuthorizedMellevoApiRequestWithLambdas
            }
            val items = DefaultEditableList<BonusTransaction.Details.Item>()
            val length = bodyAsArray.length
            var index = 0L
            while (index < length) {
                try {
                    val item = bodyAsArray.get(index) as JsonObject
                    // Unlike in the history list, a missing name here drops the whole item instead
                    // of defaulting to empty.
                    val name = item.getAsStringOrNull("name") ?: throw RuntimeException("key: name")
                    // The quantity appears in the label and is also stored as a BigDecimal; a
                    // missing value throws NullPointerException and drops the item.
                    val quantity = item.getAsBigDecimalOrNull("quantity")!!
                    // Example: name "Coffee", quantity 2, price 1.5, bonus_issuance 0.3 and
                    // bonus_redeem 0 give "Coffee (x2)", 150 per unit and a bonus of 30. The price
                    // stays per unit and is not multiplied by quantity. A redeem larger than
                    // issuance gives a negative bonus.
                    items.add(
                        BonusTransaction.Details.Item(
                            name = "$name (x$quantity)",
                            // Prices and bonuses in hundredths
                            amountForUnitUahc = (item.getAsFloat64OrNull("price")!! * 100).roundToInt(),
                            bonusAmountUahc = (item.getAsFloat64OrNull("bonus_issuance")!! - item.getAsFloat64OrNull("bonus_redeem")!!)
                                .times(100).roundToInt(),
                            quantity = quantity
                        )
                    )
                } catch (skip: Skip) {
                    Firebase.crashlytics.recordException(skip)
                } catch (e: RuntimeException) {
                    Firebase.crashlytics.recordException(e)
                }
                // Because the increment sits outside the try, a bad item cannot stop the loop, and
                // Details holds only the items that parsed.
                index++
            }
            onSuccess(
                BonusTransaction.Details(
                    transaction = transaction,
                    items = items
                )
            )
        }
    )
}
