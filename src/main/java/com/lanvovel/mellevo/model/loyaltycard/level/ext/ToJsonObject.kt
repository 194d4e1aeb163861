/*
 * Converts a LevelCard to a JsonObject and back, storing the look as its nameId string under
 * "lookNameId".
 */
package com.lanvovel.mellevo.model.loyaltycard.level.ext

import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBigDecimalOrNull
import ic.util.code.json.ext.getAsStringOrNull

fun LevelCard.toJsonObject(): JsonObject {
    return JsonObject(
        "number" to number,
        "barCode" to barCode,
        "balanceUah" to balanceUah,
        "lookNameId" to look.nameId
    )
}

/**
 * When getAsStringOrNull returns null for number, barCode or lookNameId, this throws a
 * RuntimeException naming the key; a null balanceUah throws NullPointerException through !!, and
 * an unknown look id fails inside byNameId.
 */
fun LevelCard.Companion.fromJsonObject(jsonObject: JsonObject): LevelCard {
    return LevelCard(
        number = jsonObject.getAsStringOrNull("number") ?: throw RuntimeException("key: number"),
        barCode = jsonObject.getAsStringOrNull("barCode") ?: throw RuntimeException("key: barCode"),
        balanceUah = jsonObject.getAsBigDecimalOrNull("balanceUah")!!,
        look = LevelCard.Look.byNameId(jsonObject.getAsStringOrNull("lookNameId") ?: throw RuntimeException("key: lookNameId")),
    )
}
