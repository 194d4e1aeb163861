/*
 * Fetches the lotteries list from the API and turns each entry of its results array into a
 * LotteryProject, keeping response order. A missing results array gives an empty list. An entry
 * without an id is dropped and recorded, so one bad entry does not lose the rest. Most other
 * missing fields fall back to zero, false, empty text or null. A missing is_finished fails its !!
 * and aborts the whole call.
 */
package com.lanvovel.mellevo.io.lottery

import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.lottery.LotteryProject
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.annotations.Blocking
import ic.base.escape.skippable.Skip
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBooleanOrNull
import ic.util.code.json.ext.getAsFloat32OrNull
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.time.Time
import ic.util.time.ext.parseOrThrowUnableToParse

@Blocking fun getLotteryProjects(): List<LotteryProject> {
    val responseBody = sendAuthorizedMellevoApiRequest(
        path = "lotteries",
    ).bodyAsString

    // parseOrThrow still throws when the body is not a JSON object, so only an absent results key
    // is tolerated.
    val jsonArray = JsonObject
        .parseOrThrow(responseBody)
        .getAsJsonArrayOrNull("results")
        ?: JsonArray()

    val lotteryProjects: EditableList<LotteryProject> = DefaultEditableList()
    // Indexes are Long because the JsonArray length is read as Long.
    for (index in 0L until jsonArray.length) {
        // A non-object element fails this cast and aborts the call instead of being skipped.
        val lotteryProjectJson = jsonArray.get(index) as JsonObject
        // Entries without an id are skipped and reported to Crashlytics
        try {
            lotteryProjects.add(
                LotteryProject(
                    id = lotteryProjectJson.getAsLongOrNull("id") ?: throw Skip,
                    thumbnailImageUrl = lotteryProjectJson.getAsStringOrNull("thumbnail"),
                    isFinished = lotteryProjectJson.getAsBooleanOrNull("is_finished")!!,
                    chancesCount = lotteryProjectJson.getAsIntOrNull("counter") ?: 0,
                    daysLeft = lotteryProjectJson.getAsIntOrNull("countdown") ?: 0,
                    progress = (lotteryProjectJson.getAsFloat32OrNull("progress") ?: 0F) / 100,
                    startDate = Time.parseOrThrowUnableToParse(
                        lotteryProjectJson.getAsStringOrNull("start_date") ?: "",
                        "yyyy-MM-dd"
                    ),
                    name = lotteryProjectJson.getAsStringOrNull("name") ?: "",
                    imageUrl = lotteryProjectJson.getAsStringOrNull("image"),
                    chancePriceInBonuses = lotteryProjectJson.getAsIntOrNull("price") ?: 0,
                    endDate = Time.parseOrThrowUnableToParse(
                        lotteryProjectJson.getAsStringOrNull("finish_date") ?: "",
                        "yyyy-MM-dd"
                    ),
                    description = lotteryProjectJson.getAsStringOrNull("description") ?: "",
                    isSingleChance = lotteryProjectJson.getAsBooleanOrNull("is_once") ?: false,
                )
            )
        } catch (skip: Skip) {
            Firebase.crashlytics.recordException(skip)
        }
    }

    return lotteryProjects
}
