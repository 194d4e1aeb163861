/*
 * Converts a LevelCard to and from a flat JsonObject, storing its look by name id.
 */
package com.lanvovel.mellevo.model.loyaltycard.level.ext

import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard
import ic.util.json.JsonObject

fun LevelCard.toJsonObject() = JsonObject(
    "number" to number,
    "barCode" to barCode,
    "balanceUah" to balanceUah,
    "lookNameId" to look.nameId
)

/**
 * If getAsBigDecimalOrNull returns null, !! throws, so no card is built without a balance.
 */
fun LevelCard.Companion.fromJsonObject(jsonObject: JsonObject) = LevelCard(
    number = jsonObject.getAsString("number"),
    barCode = jsonObject.getAsString("barCode"),
    balanceUah = jsonObject.getAsBigDecimalOrNull("balanceUah")!!,
    look = LevelCard.Look.byNameId(jsonObject.getAsString("lookNameId"))
)
