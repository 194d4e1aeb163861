/*
 * Reads a user's saved payment cards and each card's transaction history from the authorized
 * Mellevo API. It can also delete a card and ask the server to email a receipt. The three
 * callback-based methods pass a path and callbacks to sendAuthorizedMellevoApiRequestWithLambdas.
 * A successful body is parsed as a JSON object, and its "results" array becomes model objects. An
 * HTTP error or an unparseable body reaches onServerError with the localized serverError string.
 * sendReceiptToEmail calls sendAuthorizedMellevoApiRequest directly, returns nothing and lets its
 * declared exceptions reach the caller.
 */
package com.lanvovel.mellevo.io.paymentcards

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequestWithLambdas
import com.lanvovel.mellevo.io.stations.web.util.parseStationFromMellevoApi
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.model.payment.PaymentCardProvider
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import ic.android.storage.res.getResString
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.base.throwables.WrongValueException
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.copy.copyToKotlinMutableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBigDecimalOrNull
import ic.util.code.json.ext.getAsBooleanOrNull
import ic.util.code.json.ext.getAsFloat64OrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsJsonObjectOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.Locale
import ic.util.time.Time
import ic.util.time.ext.parseOrThrowUnableToParse
import java.math.BigDecimal
import ua.mellevo.common.format.formatAmount
import ua.mellevo.common.log.logError
import ua.mellevo.common.network.error.NotAuthorizedError

/**
 * Implements PaymentCardsApi over the authorized Mellevo API; each call returns the request's
 * Cancelable.
 */
object WebPaymentCardsApi : PaymentCardsApi {

	/**
	 * Card elements are mapped without a per-element catch. A missing "id", or a card_type other
	 * than "visa" or "mastercard", throws out of the onSuccess lambda instead of skipping that
	 * card.
	 */
	override fun getPaymentCards(
		onFinish: () -> Unit,
		onNotAuthorized: () -> Unit,
		onNetworkFailure: () -> Unit,
		onServerError: (String) -> Unit,
		onSuccess: (Collection<PaymentCard>) -> Unit
	): Cancelable? {
		return sendAuthorizedMellevoApiRequestWithLambdas(
			path = "ps/wallet/cards",
			onFinish = onFinish,
			onNetworkFailure = { onNetworkFailure() },
			onNotAuthorized = onNotAuthorized,
			onHttpError = { onServerError(getResString(R.string.serverError)) },
			onSuccess = { response ->

				val json = try {
					JsonObject.parseOrThrow(response.bodyAsString)
				} catch (pse: UnableToParseException) {
					onServerError(getResString(R.string.serverError))
					// The labelled return leaves only the lambda, so onSuccess is never called for
					// a body that fails to parse.
					return@sendAuthorizedMellevoApiRequestWithLambdas
				}

				onSuccess(
					(json.getAsJsonArrayOrNull("results") ?: JsonArray())
						.copyToKotlinMutableList().map { jsonElement ->
							val card = jsonElement as JsonObject
							// The name falls back to card_type and then to an empty string. For
							// example, {"id":5,"card_type":"visa"} yields name "visa" and provider
							// Visa.
							PaymentCard(
								id = requireNotNull(card.getAsLongOrNull("id")) { "'id' must be not null" },
								name = card.getAsStringOrNull("name")
									?: card.getAsStringOrNull("card_type")
									?: "",
								cardNumber = card.getAsStringOrNull("card_pan") ?: "",
								provider = when (val cardType = card.getAsStringOrNull("card_type")) {
									null -> throw RuntimeException("key: card_type")
									"visa" -> PaymentCardProvider.Visa
									"mastercard" -> PaymentCardProvider.MasterCard
									else -> throw WrongValueException.Runtime("card_type: $cardType")
								},
								isPinNeeded = card.getAsBooleanOrNull("has_pin") ?: false
							)
						}
				)
			}
		)
	}

	/**
	 * Each history element is parsed inside its own try. A failing element is logged and dropped
	 * through mapNotNull, so one bad entry does not discard the rest.
	 */
	override fun getPaymentCardHistory(
		paymentCardId: Long,
		onFinish: () -> Unit,
		onNotAuthorized: () -> Unit,
		onNetworkFailure: () -> Unit,
		onServerError: (String) -> Unit,
		onSuccess: (Collection<PaymentCardTransaction>) -> Unit
	): Cancelable? {
		return sendAuthorizedMellevoApiRequestWithLambdas(
			path = "ps/payments/with-purse-history?card=$paymentCardId",
			onFinish = onFinish,
			onNetworkFailure = { onNetworkFailure() },
			onNotAuthorized = onNotAuthorized,
			onHttpError = { onServerError(getResString(R.string.serverError)) },
			onSuccess = { response ->

				val json = try {
					JsonObject.parseOrThrow(response.bodyAsString)
				} catch (pse: UnableToParseException) {
					onServerError(getResString(R.string.serverError))
					return@sendAuthorizedMellevoApiRequestWithLambdas
				}

				onSuccess(
					(json.getAsJsonArrayOrNull("results") ?: JsonArray())
						.copyToKotlinMutableList().mapNotNull { jsonElement ->
							try {
								val transaction = jsonElement as JsonObject

								// A missing "order" becomes an empty object, so the type falls to
								// ButaMarket and the required order id then throws, dropping the
								// entry. Any unrecognized type_order, including none, also maps to
								// ButaMarket.
								val order = transaction.getAsJsonObjectOrNull("order") ?: JsonObject()
								val typeOfOrder = order.getAsStringOrNull("type_order")

								val transactionType = when (typeOfOrder) {
									"fuel" -> PaymentCardTransaction.Type.Fuel
									"purse" -> PaymentCardTransaction.Type.Purse
									"bill" -> PaymentCardTransaction.Type.OrderAtStation
									"p2p" -> PaymentCardTransaction.Type.Transfer
									"blago" -> PaymentCardTransaction.Type.Charity
									else -> PaymentCardTransaction.Type.ButaMarket
								}

								/* Id */

								val id = requireNotNull(order.getAsLongOrNull("id")) {
									"order.id must be not null"
								}

								// This reads the same "id" key as a string. That string is what
								// sendReceiptToEmail later posts as "order".
								val orderId = order.getAsStringOrNull("id")

								/* Station */

								val station = parseStationFromMellevoApi(
									order.getAsJsonObjectOrNull("station")
										?: transaction.getAsJsonObjectOrNull("station")
								)

								/* Timestamp */

								val created = transaction.getAsStringOrNull("created")
									?: throw RuntimeException("key: created")
								// The first 19 characters cover exactly the yyyy-MM-dd'T'HH:mm:ss
								// pattern, dropping any fraction or zone suffix after it. A string
								// shorter than 19 characters throws here, and the outer catch
								// drops the entry.
								val createdString = created.substring(0, 19)
								val timestamp = try {
									Time.parseOrThrowUnableToParse(
										createdString,
										"yyyy-MM-dd'T'HH:mm:ss",
										Locale("en", "GB")
									)
								} catch (e: UnableToParseException) {
									// The parse error is rethrown unchecked with the offending
									// text, so the outer catch logs it and drops this transaction.
									throw RuntimeException("string: $createdString")
								}

								/* Amount */

								val amount = (
									order.getAsFloat64OrNull("amount").takeIf { it != 0.0 }
										?: order.getAsFloat64OrNull("real_amount")
										?: 0.0
									).let {
										// Going through the Double's string form keeps the short
										// decimal text, so 12.5 becomes BigDecimal 12.5. A zero
										// "amount" falls back to "real_amount"; for example,
										// amount 0.0 and real_amount 42.5 give 42.5.
										BigDecimal(it.toString())
									}

								/* Items */

								val items = when (transactionType) {

									// Fuel orders always produce exactly one item, named after
									// order.fuel.name.
									PaymentCardTransaction.Type.Fuel -> {
										val fuel = order.getAsJsonObjectOrNull("fuel") ?: JsonObject()

										val fuelName = fuel.getAsStringOrNull("name") ?: ""

										// The price is real_amount in hundredths, truncated by
										// toInt. For example, 42.57 becomes 4257, and a missing
										// value becomes 0.
										val price = order.getAsBigDecimalOrNull("real_amount").let {
											it?.multiply(BigDecimal.valueOf(100))?.toInt()
										} ?: 0

										// The bonus is issuance minus redemption, in hundredths.
										// It is 0 unless both keys are present; for example, 1.50
										// and 0.25 give 125.
										val bonus = order.getAsBigDecimalOrNull("bonus_issuance")?.let { bonusIssuance ->
											order.getAsBigDecimalOrNull("bonus_redemption")?.let { bonusRedemption ->
												val bonusAmount = bonusIssuance.subtract(bonusRedemption)
												bonusAmount.multiply(BigDecimal.valueOf(100)).toInt()
											}
										} ?: 0

										List(PaymentCardTransaction.Item(fuelName, price, bonus))
									}

									PaymentCardTransaction.Type.Purse -> {
										// The name joins the order's "fuel" string with the
										// formatted quantity in "(x…)"; a missing quantity is
										// formatted as 0.0.
										val purseName = (order.getAsStringOrNull("fuel") ?: "") + " (x${
											formatAmount(order.getAsFloat64OrNull("quantity") ?: 0.0)
										})"

										// Unlike the fuel branch, the purse price is taken from
										// "amount" rather than "real_amount", again scaled to
										// hundredths.
										val price = order.getAsBigDecimalOrNull("amount")?.let {
											it.multiply(BigDecimal.valueOf(100)).toInt()
										} ?: 0

										val bonus = order.getAsBigDecimalOrNull("bonus_issuance")?.let { bonusIssuance ->
											order.getAsBigDecimalOrNull("bonus_redemption")?.let { bonusRedemption ->
												val bonusAmount = bonusIssuance.subtract(bonusRedemption)
												bonusAmount.multiply(BigDecimal.valueOf(100)).toInt()
											}
										} ?: 0

										List(PaymentCardTransaction.Item(purseName, price, bonus))
									}

									else -> {
										// Every other type, including ButaMarket, builds one item
										// per entry of order.items. A missing array gives an empty
										// list.
										val items = order.getAsJsonArrayOrNull("items") ?: JsonArray()

										DefaultEditableList<PaymentCardTransaction.Item>().apply {
											for (i in 0 until items.length) {
												// An entry that is not a JSON object throws a
												// ClassCastException, which drops the whole
												// transaction rather than just this item.
												val item = items[i] as JsonObject

												val product = item.getAsJsonObjectOrNull("product") ?: JsonObject()

												val name = product.getAsStringOrNull("name") ?: ""

												// A missing price throws through !!. Decimal scaling
												// with toInt discards any fraction left after
												// multiplying by 100.
												val price = item.getAsBigDecimalOrNull("price")!!.multiply(BigDecimal.valueOf(100)).toInt()

												val bonus = item.getAsBigDecimalOrNull("bonus_issuance")?.let { bonusIssuance ->
													item.getAsBigDecimalOrNull("bonus_redemption")?.let { bonusRedemption ->
														val bonusAmount = bonusIssuance.subtract(bonusRedemption)
														bonusAmount.multiply(BigDecimal.valueOf(100)).toInt()
													}
												} ?: 0

												add(PaymentCardTransaction.Item(name, price, bonus))
											}
										}
									}

								}

								// The parsed time is passed as epoch milliseconds. Amount stays a
								// BigDecimal, while item prices and bonuses are integers in
								// hundredths.
								PaymentCardTransaction(
									transactionType,
									orderId,
									id,
									station,
									timestamp.epochMs,
									items,
									amount
								)
							} catch (exc: Exception) {
								// The raw element is logged, and null makes mapNotNull omit it
								// from the list given to onSuccess.
								logError(exc) { "Failure to parse $jsonElement" }
								null
							}
						}
				)
			}
		)
	}

	/**
	 * The response body is ignored, and any successful response simply calls onSuccess.
	 */
	override fun deletePaymentCard(
		paymentCardId: Long,
		onFinish: () -> Unit,
		onNotAuthorized: () -> Unit,
		onNetworkFailure: () -> Unit,
		onServerError: (String) -> Unit,
		onSuccess: () -> Unit
	): Cancelable? {
		return sendAuthorizedMellevoApiRequestWithLambdas(
			method = "DELETE",
			path = "ps/wallet/cards/$paymentCardId",
			onFinish = onFinish,
			onNetworkFailure = { onNetworkFailure() },
			onNotAuthorized = onNotAuthorized,
			onHttpError = { onServerError(getResString(R.string.serverError)) },
			onSuccess = { onSuccess() }
		)
	}

	@Throws(NotAuthorizedError::class, IoException::class, MessageException::class, Exception::class)
	override fun sendReceiptToEmail(transaction: PaymentCardTransaction) {
		val response = sendAuthorizedMellevoApiRequest(
			method = "POST",
			path = "orders/send_receipt",
			bodyJson = JsonObject("order" to transaction.orderId)
		)
		// The parsed result is discarded. This call only makes the method throw when the response
		// body is not a JSON object.
		JsonObject.parseOrThrow(response.bodyAsString)
	}

}
