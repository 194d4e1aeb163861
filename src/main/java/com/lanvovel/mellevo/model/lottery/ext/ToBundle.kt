/*
 * Converts a LotteryProject to an Android Bundle and back, using the same string keys on both
 * sides so a project can travel through Bundle-based Android APIs. toBundle writes every field and
 * stores the two Time values as epoch milliseconds. fromBundle reads those numbers back and wraps
 * them in Time again.
 */
package com.lanvovel.mellevo.model.lottery.ext

import android.os.Bundle
import com.lanvovel.mellevo.model.lottery.LotteryProject
import ic.android.util.bundle.Bundle
import ic.util.time.Time

fun LotteryProject.toBundle(): Bundle {
    // Keys here must match the ones read in fromBundle; note that isSingleChance is written under
    // "isOnce".
    return Bundle(
        "id" to id,
        "thumbnailImageUrl" to thumbnailImageUrl,
        "imageUrl" to imageUrl,
        "isFinished" to isFinished,
        "chancesCount" to chancesCount,
        "daysLeft" to daysLeft,
        "progress" to progress,
        "startDateEpochMs" to startDate.epochMs,
        "endDateEpochMs" to endDate.epochMs,
        "name" to name,
        "description" to description,
        "chancePriceInBonuses" to chancePriceInBonuses,
        "isOnce" to isSingleChance
    )
}
/**
 * Each primitive key is checked with containsKey first because Bundle getters return 0 or false
 * for absent keys, so a missing key becomes null and the !! throws instead of silently yielding
 * zero; the image URLs may be null, but name and description must be present.
 */
fun LotteryProject.Companion.fromBundle(bundle: Bundle): LotteryProject {
    return LotteryProject(
        id = (if (bundle.containsKey("id")) bundle.getLong("id") else null)!!,
        thumbnailImageUrl = bundle.getString("thumbnailImageUrl"),
        imageUrl = bundle.getString("imageUrl"),
        isFinished = (if (bundle.containsKey("isFinished")) bundle.getBoolean("isFinished") else null)!!,
        chancesCount = (if (bundle.containsKey("chancesCount")) bundle.getInt("chancesCount") else null)!!,
        daysLeft = (if (bundle.containsKey("daysLeft")) bundle.getInt("daysLeft") else null)!!,
        progress = (if (bundle.containsKey("progress")) bundle.getFloat("progress") else null)!!,
        startDate = Time((if (bundle.containsKey("startDateEpochMs")) bundle.getLong("startDateEpochMs") else null)!!),
        name = bundle.getString("name")!!,
        description = bundle.getString("description")!!,
        chancePriceInBonuses = (if (bundle.containsKey("chancePriceInBonuses")) bundle.getInt("chancePriceInBonuses") else null)!!,
        endDate = Time((if (bundle.containsKey("endDateEpochMs")) bundle.getLong("endDateEpochMs") else null)!!),
        isSingleChance = (if (bundle.containsKey("isOnce")) bundle.getBoolean("isOnce") else null)!!
    )
}
