/*
 * Fetches the signed-in user's bonus history and the line items of one bonus transaction from the
 * backend, and turns the JSON replies into model objects. Both methods hand their callbacks to
 * sendAuthorizedMellevoApiRequest, adding Crashlytics logging on network and HTTP failures and
 * mapping HTTP errors to a localized server-error message. A reply body that is not a JSON array
 * is logged and reported through onServerError, and onSuccess is not called. Money values arrive
 * as decimals and are stored as hundredths (Uahc) by multiplying by 100 and keeping the integer
 * part with BigDecimal.toInt().
 */
package com.lanvovel.mellevo.io.bonushistory

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.analytics.logCrashlyticsSomethingWentWrongEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.stations.web.util.parseStationFromMellevoApi
import com.lanvovel.mellevo.model.BonusTransaction
import ic.android.storage.res.strings.getResString
import ic.base.primitives.int32.asBigDecimal
import ic.base.throwables.UnableToParse
import ic.interfaces.cancelable.Cancelable
import ic.interfaces.iterable.untyped.copyConvert
import ic.struct.list.List
import ic.util.json.JsonArray
import ic.util.json.JsonObject
import ic.util.text.date.parseDateOrThrowUnableToParse
import ic.util.time.Time
import java.math.BigDecimal
import java.util.Locale

/**
 * Stateless singleton, so each call is independent and returns the request's Cancelable, or null,
 * straight from sendAuthorizedMellevoApiRequest.
 */
object WebBonusHistoryApi: BonusHistoryApi {

    /**
     * Each element of the reply array becomes one BonusTransaction, in the order the server sends
     * them.
     */
    override fun getBonusHistory(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorMessage: String) -> Unit,
        onSuccess: (history: List<BonusTransaction>) -> Unit
    ): Cancelable? {
        // The query asks for at most 400 entries, and no further pages are requested here.
        return sendAuthorizedMellevoApiRequest(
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
                val json = try {
                    // The whole body must be a JSON array; any other shape goes to the catch
                    // branch below.
                    JsonArray.parseOrThrowUnableToParse(response.bodyAsString)
                } catch (e: UnableToParse) {
                    // Logs the parse message together with the raw body.
                    logCrashlyticsSomethingWentWrongEvent(
                        "WebBonusHistoryApi::getBonusHistory ${e.message} ${response.bodyAsString}"
                    )
                    onServerError(getResString(R.string.serverError))
                    // The labeled return leaves only this success lambda, so onSuccess is skipped
                    // after an error has been reported.
                    return@sendAuthorizedMellevoApiRequest
                }
                onSuccess(
                    json.copyConvert { transactionJson: JsonObject ->
                        BonusTransaction(
                            id = transactionJson.getAsInt64OrNull("id")!!,
                            name = transactionJson["name"],
                            // Unparsable dates are rethrown unchecked
                            date = try {
                                Time(
                                    parseDateOrThrowUnableToParse(
                                        transactionJson["date"],
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        Locale.getDefault()
                                    )
                                )
                            } catch (e: UnableToParse) {
                                throw UnableToParse.Runtime(e)
                            },
                            station = parseStationFromMellevoApi(transactionJson["station"]),
                            totalBonusAmountUahc = (
                                (
                                    transactionJson.get<BigDecimal>("total_issuance")
                                        - transactionJson.get<BigDecimal>("total_redeem")
                                ) * 100.asBigDecimal
                            ).toInt()
                        )
                    }
                )
            }
        )
    }

    /**
     * Fetches the purchased items behind one transaction and wraps them with the same transaction
     * object that was passed in.
     */
    override fun getBonusTransactionDetails(
        transaction: BonusTransaction,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorMessage: String) -> Unit,
        onSuccess: (BonusTransaction.Details) -> Unit
    ): Cancelable? {
        // The transaction id is appended as a path segment, e.g. id 57 gives "bonus/history/57".
        return sendAuthorizedMellevoApiRequest(
            path = "bonus/history/" + transaction.id,
            onFinish = onFinish,
            onNetworkFailure = {
                logCrashlyticsInternetConnectionErrorEvent("WebBonusHistoryApi::getBonusTransactionDetails")
                onNetworkFailure()
            },
            onNotAuthorized = onNotAuthorized,
            onHttpError = { response ->
                logCrashlyticsSomethingWentWrongEvent(
                    "WebBonusHistoryApi::getBonusTransactionDetails ${response.bodyAsString}"
                )
                onServerError(getResString(R.string.serverError))
            },
            onSuccess = { response ->
                val json = try {
                    // The details reply is also an array, one object per item.
                    JsonArray.parseOrThrowUnableToParse(response.bodyAsString)
                } catch (e: UnableToParse) {
                    logCrashlyticsSomethingWentWrongEvent(
                        "WebBonusHistoryApi::getBonusTransactionDetails ${e.message} ${response.bodyAsString}"
                    )
                    // As in getBonusHistory, the user sees the generic server-error string rather
                    // than the server's own text.
                    onServerError(getResString(R.string.serverError))
                    return@sendAuthorizedMellevoApiRequest
                }
                onSuccess(
                    BonusTransaction.Details(
                        transaction = transaction,
                        items = json.copyConvert { itemJson: JsonObject ->
                            val name: String = itemJson["name"]
                            // Quantity stays a BigDecimal so fractional amounts keep their
                            // precision; if it is missing, the !! throws a NullPointerException
                            // out of the conversion.
                            val quantity = itemJson.getAsBigDecimalOrNull("quantity")!!
                            // The displayed name carries the quantity, e.g. "Coffee" with quantity
                            // 2 becomes "Coffee (x2)". Price 45.90 gives amountForUnitUahc 4590,
                            // and bonus_issuance 3.00 minus bonus_redeem 0.50 gives
                            // bonusAmountUahc 250. Any digits beyond hundredths are dropped by
                            // toInt().
                            BonusTransaction.Details.Item(
                                name = "$name (x$quantity)",
                                amountForUnitUahc = (itemJson.get<BigDecimal>("price") * 100.asBigDecimal).toInt(),
                                bonusAmountUahc = (
                                    (
                                        itemJson.get<BigDecimal>("bonus_issuance")
                                            - itemJson.get<BigDecimal>("bonus_redeem")
                                    ) * 100.asBigDecimal
                                ).toInt(),
                                quantity = quantity
                            )
                        }
                    )
                )
            }
        )
    }

}
