/*
 * Maps each LevelCard look to a fixed string id and back, so a look can be stored as text.
 */
package com.lanvovel.mellevo.model.loyaltycard.level.ext

import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard
import ic.base.throwables.WrongValueException

val LevelCard.Look.nameId: String get() {
    return when (this) {
        LevelCard.Look.Normal -> "Normal"
        LevelCard.Look.Captain -> "Captain"
        LevelCard.Look.Metro -> "Metro"
    }
}

/**
 * Inverse of nameId; matching is exact and case-sensitive, and any other string throws
 * WrongValueException.Runtime with the value.
 */
fun LevelCard.Look.Companion.byNameId(nameId: String): LevelCard.Look {
    return when (nameId) {
        "Normal" -> LevelCard.Look.Normal
        "Captain" -> LevelCard.Look.Captain
        "Metro" -> LevelCard.Look.Metro
        else -> throw WrongValueException.Runtime("nameId: $nameId")
    }
}
