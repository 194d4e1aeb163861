/*
 * Fetches the user's level cards from "bonus/balance" and turns the JSON into LevelCard values,
 * with a caching, timeout-aware job as the public entry point. The private sourceJob makes the
 * blocking request, parses the response, and maps thrown exceptions to GetLevelCardsFailure. The
 * public job delegates both run and getFailure to sourceJob and only adds its own failure for
 * timeouts. Any exception other than NotAuthorizedException or IoException, such as a failed cast
 * or a null from the "!!", ends up as a ServerError.
 */
package com.lanvovel.mellevo.io.levelcard.socarapi.impl

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.analytics.logCrashlyticsSomethingWentWrongEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.levelcard.getlevelcards.GetLevelCardsFailure
import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard
import ic.android.storage.res.strings.getResString
import ic.base.throwables.IoException
import ic.base.throwables.NotAuthorizedException
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.ProgressCallback
import ic.design.task.cache.executor.input.CacheExecutorJobInput
import ic.design.task.cache.executor.input.InputCacheExecutorJobWithFailureAndProgress
import ic.design.task.executor.input.InputExecutorJobWithFailure
import ic.design.task.executor.input.InputExecutorJobWithFailureAndProgress
import ic.interfaces.iterable.ext.copyConvert
import ic.interfaces.iterable.untyped.copySort
import ic.network.http.response.HttpResponse
import ic.struct.list.List
import ic.util.json.JsonArray
import ic.util.json.JsonObject

/**
 * Does the uncached request and parsing; GetLevelCardsFromMellevoApiJob wraps it to add caching and
 * a timeout.
 */
private val sourceJob: InputExecutorJobWithFailureAndProgress<Unit, List<LevelCard>, GetLevelCardsFailure, Unit> =
    object : InputExecutorJobWithFailure<Unit, List<LevelCard>, GetLevelCardsFailure>() {

        // This form of the request helper returns the HttpResponse directly, so a failure surfaces
        // as an exception that getFailure then classifies.
        override fun run(input: Unit): List<LevelCard> {
            val response: HttpResponse = sendAuthorizedMellevoApiRequest(path = "bonus/balance")

            val jsonObject = JsonObject.parseOrThrowUnableToParse(response.bodyAsString)

            // A missing or non-array "cards" value throws at this cast, which getFailure then
            // reports as a ServerError.
            val jsonCards = jsonObject.get("cards") as JsonArray

            return jsonCards
                // Main card goes first
                .copySort { cardA: JsonObject, cardB: JsonObject ->
                    val a = cardA.get("is_main") as Boolean
                    // Every card entry must carry a Boolean "is_main"; if one is missing or has
                    // another type, the whole fetch fails.
                    val b = cardB.get("is_main") as Boolean

                    // Because true > false, the lambda yields true only when cardA is main and
                    // cardB is not.
                    a > b
                }
                .copyConvert { json ->
                    val levelCardNumber = json.get("number") as String

                    // Only the number is read from the card entry itself; barCode, balance and
                    // scheme are read from the top-level response object, so every card in the
                    // list receives those same three values.
                    LevelCard(
                        number = levelCardNumber,
                        barCode = jsonObject.get("number") as String,
                        balanceUah = jsonObject.getAsBigDecimalOrNull("available")!!,
                        look = run {
                            // For example, scheme 4 gives Captain and 7 gives Metro, while a
                            // missing scheme or any other value falls back to Normal.
                            when (jsonObject.getAsInt32OrNull("scheme")) {
                                4 -> LevelCard.Look.Captain
                                7 -> LevelCard.Look.Metro
                                else -> LevelCard.Look.Normal
                            }
                        }
                    )
                }
        }

        // Connection failures and unexpected errors are logged to Crashlytics before being
        // returned, while NotAuthorized is returned without logging.
        override fun getFailure(thrown: Throwable): GetLevelCardsFailure {
            return when (thrown) {
                is NotAuthorizedException -> GetLevelCardsFailure.NotAuthorized
                is IoException -> GetLevelCardsFailure.ConnectionFailure.also {
                    logCrashlyticsInternetConnectionErrorEvent("GetLevelCardsFromMellevoApiJob ${thrown.message}")
                }

                else -> GetLevelCardsFailure.ServerError(getResString(R.string.serverError)).also {
                    logCrashlyticsSomethingWentWrongEvent("GetLevelCardsFromMellevoApiJob ${thrown.message}")
                }
            }
        }

    }

/**
 * The input type is CacheExecutorJobInput, so callers supply the cache together with the Unit
 * input.
 */
val GetLevelCardsFromMellevoApiJob: JobWithFailureAndProgress<CacheExecutorJobInput<Unit, List<LevelCard>>, List<LevelCard>, GetLevelCardsFailure, Unit> =
    object : InputCacheExecutorJobWithFailureAndProgress<Unit, List<LevelCard>, GetLevelCardsFailure, Unit>() {

        override fun run(input: Unit, progressCallback: ProgressCallback<Unit>): List<LevelCard> {
            return sourceJob.run(input, progressCallback)
        }

        override fun getFailure(thrown: Throwable): GetLevelCardsFailure {
            return sourceJob.getFailure(thrown)
        }

        // A timeout is reported as ConnectionFailure, the same failure an IoException maps to, and
        // it is logged under its own message.
        override fun getFailureByTimeout(): GetLevelCardsFailure {
            logCrashlyticsInternetConnectionErrorEvent("GetLevelCardsFromMellevoApiJob getFailureByTimeout")
            return GetLevelCardsFailure.ConnectionFailure
        }

    }
