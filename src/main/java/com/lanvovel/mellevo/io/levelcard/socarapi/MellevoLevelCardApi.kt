/*
 * Registers a level card by number with an authorized POST and exposes the cached job that lists
 * cards. On success it empties the level-card cache before calling onSuccess, so the next listing
 * goes back to the server instead of returning the stale list. An HTTP error becomes a user-facing
 * message: the server's own "message" text when present, otherwise the generic server-error
 * string, and each case is logged to Crashlytics. Network failures are logged and then forwarded,
 * while unauthorized responses and onFinish pass straight through to the caller.
 */
package com.lanvovel.mellevo.io.levelcard.socarapi

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logCrashlyticsInternetConnectionErrorEvent
import com.lanvovel.mellevo.analytics.logCrashlyticsSomethingWentWrongEvent
import com.lanvovel.mellevo.io.auth.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.levelcard.LevelCardApi
import com.lanvovel.mellevo.io.levelcard.getlevelcards.GetLevelCardsFailure
import com.lanvovel.mellevo.io.levelcard.socarapi.impl.GetLevelCardsFromMellevoApiJob
import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard
import ic.android.storage.res.strings.getResString
import ic.base.throwables.UnableToParse
import ic.design.task.JobWithFailureAndProgress
import ic.design.task.cache.executor.input.CacheExecutorJobInput
import ic.interfaces.cancelable.Cancelable
import ic.struct.list.List
import ic.util.cache.Cache
import ic.util.json.JsonObject

/**
 * Level-card operations served by the Mellevo API; card listing is delegated to the cached
 * GetLevelCardsFromMellevoApiJob.
 */
object MellevoLevelCardApi : LevelCardApi {

    /**
     * The getter returns the single top-level GetLevelCardsFromMellevoApiJob object on every
     * access rather than building a new job per call.
     */
    override val getLevelCardsJob: JobWithFailureAndProgress<CacheExecutorJobInput<Unit, List<LevelCard>>, List<LevelCard>, GetLevelCardsFailure, Unit>
        get() = GetLevelCardsFromMellevoApiJob

    override fun addLevelCard(
        cardNumber: String,
        levelCardsCache: Cache<Unit, List<LevelCard>>,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable {
        // The returned Cancelable comes from the request helper, so the caller can abort the
        // pending POST.
        return sendAuthorizedMellevoApiRequest(
            method = "POST",
            path = "bonus/cards",
            bodyJson = JsonObject("number" to cardNumber),
            onFinish = onFinish,
            onNetworkFailure = {
                logCrashlyticsInternetConnectionErrorEvent("MellevoLevelCardApi::addLevelCard")
                onNetworkFailure()
            },
            onNotAuthorized = onNotAuthorized,
            onHttpError = { response ->
                val message = try {
                    // The cast to String? lets a null "message" reach the generic-message branch
                    // below instead of failing here.
                    JsonObject.parseOrThrowUnableToParse(response.bodyAsString).get("message") as String?
                } catch (e: UnableToParse) {
                    logCrashlyticsSomethingWentWrongEvent("MellevoLevelCardApi::addLevelCard ${e.message} ${response.bodyAsString}")
                    onServerError(getResString(R.string.serverError))
                    // This returns from the onHttpError lambda only, so after an unparseable body
                    // the message checks below are skipped and onServerError runs just once.
                    return@sendAuthorizedMellevoApiRequest
                }
                if (message == null) {
                    logCrashlyticsSomethingWentWrongEvent("MellevoLevelCardApi::addLevelCard message == null")
                    onServerError(getResString(R.string.serverError))
                } else {
                    logCrashlyticsSomethingWentWrongEvent("MellevoLevelCardApi::addLevelCard $message")
                    // The server's text is passed to the caller verbatim, so whatever the server
                    // wrote is what the user sees.
                    onServerError(message)
                }
            },
            onSuccess = {
                levelCardsCache.empty()
                onSuccess()
            }
        )
    }

}
