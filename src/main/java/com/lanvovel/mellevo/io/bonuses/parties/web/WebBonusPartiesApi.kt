/*
 * Fetches bonus parties from the authorized GET bonus/burning endpoint and turns the JSON array
 * body into BonusParty values. The whole body must parse as an array, or a runtime parse exception
 * leaves the method. Each element is then read on its own, as a date string and a numeric value,
 * and far-future dates become an infinite expiry. Elements that fail in the caught ways are
 * reported and left out, so the result can be shorter than the array.
 */
package com.lanvovel.mellevo.io.bonuses.parties.web

import com.lanvovel.mellevo.io.bonuses.parties.BonusPartiesApi
import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.bonuses.BonusParty
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.annotations.Blocking
import ic.base.escape.skippable.Skip
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParse
import ic.base.throwables.UnableToParseException
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsFloat64OrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.Locale
import ic.util.time.Time
import ic.util.time.ext.compareTo
import ic.util.time.ext.dayOfMonth
import ic.util.time.ext.hourOfDay
import ic.util.time.ext.millisecond
import ic.util.time.ext.minute
import ic.util.time.ext.month
import ic.util.time.ext.parseOrThrowUnableToParse
import ic.util.time.ext.second
import ic.util.time.impl.calendarValuesToEpochMs
import ua.mellevo.common.network.error.NotAuthorizedError

object WebBonusPartiesApi : BonusPartiesApi {
    @Throws(IoException::class, NotAuthorizedError::class, MessageException::class, Exception::class)
    @Blocking override fun getBonusParties(): List<BonusParty> {
        // The response is used only for its body text, and its status is not checked here.
        sendAuthorizedMellevoApiRequest("GET", "bonus/burning") .let { response ->
            val bodyAsString = response.bodyAsString
            val json = try {
                JsonArray.parseOrThrow(bodyAsString)
            } catch (e: UnableToParseException) {
                // Rewraps the checked parse failure as a runtime exception whose message holds the
                // raw body.
                throw UnableToParseException.Runtime("jsonString: $bodyAsString")
            }
            // Collects parties in array order, and dropped elements leave no gap.
            val bonusParties: EditableList<BonusParty> = DefaultEditableList()
            for (index in 0L until json.length) {
                // The cast is outside the try, so an element that is not a JSON object throws
                // ClassCastException and ends the whole call.
                val value = json[index] as JsonObject
                // Only a Skip or a date failure is caught. It is recorded to Crashlytics and that element is
                // dropped, while the remaining elements are still read.
                try {
                    // An absent date key throws the same runtime exception type as a malformed
                    // date below.
                    val dateString = value.getAsStringOrNull("date")
                        ?: throw UnableToParseException.Runtime("key: date")
                    val bonusPartyExpireTime = try {
                        Time.parseOrThrowUnableToParse(dateString, "yyyy-MM-dd", Locale("en", "GB"))
                    } catch (e: UnableToParseException) {
                        throw UnableToParseException.Runtime("string: $dateString")
                    }
                        .let { expireTime ->
                            // Expiry dates from the year 2050 on are treated as never expiring
                            val epochStart = Time.EpochStart
                            // The threshold is rebuilt for each element from year 2050, with every
                            // other calendar field copied from Time.EpochStart, so it falls inside
                            // the year 2050.
                            val foreverThreshold = Time(
                                calendarValuesToEpochMs(
                                    2050,
                                    epochStart.month,
                                    epochStart.dayOfMonth,
                                    epochStart.hourOfDay,
                                    epochStart.minute,
                                    epochStart.second,
                                    epochStart.millisecond
                                )
                            )
                            // For example, an expiry in 2049 is kept as parsed, while one in 2051
                            // becomes Time.PositiveInfinity.
                            if (expireTime >= foreverThreshold) Time.PositiveInfinity
                            else expireTime
                        }
                    // The !! throws a NullPointerException whenever getAsFloat64OrNull returns
                    // null for the value key.
                    val bonusPartyAmount = value.getAsFloat64OrNull("value")!!
                    bonusParties.add(
                        BonusParty(
                            bonusAmountUah = bonusPartyAmount,
                            expirationTime = bonusPartyExpireTime
                        )
                    )
                }
                catch (skip: Skip) {
                    // Only the Skip is recorded, and the loop goes on with the next element.
                    Firebase.crashlytics.recordException(skip)
                }
                catch (dateError: UnableToParse.Runtime) {
                    Firebase.crashlytics.recordException(dateError)
                }
            }
            // An empty array, or one whose elements were all dropped, yields an empty list rather
            // than an error.
            return bonusParties
        }
    }
}
