/*
 * Persists the level-card list as a JSON array string under one prefs key, ignoring both the Unit
 * key and the expiry argument. get parses that string and converts it back into LevelCard objects,
 * set serialises or clears it, and empty wipes the prefs store. Each of these logs at debug level
 * when it is enabled.
 */
package com.lanvovel.mellevo.io.levelcard.getlevelcards

import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard
import com.lanvovel.mellevo.model.loyaltycard.level.ext.fromJsonObject
import com.lanvovel.mellevo.model.loyaltycard.level.ext.toJsonObject

import ic.android.storage.prefs.Prefs
import ic.android.storage.prefs.ext.empty
import ic.android.storage.prefs.ext.getAsStringOrNull
import ic.android.storage.prefs.ext.set
import ic.interfaces.iterable.untyped.copyConvert
import ic.struct.list.List
import ic.util.cache.Cache
import ic.util.json.JsonArray
import ic.util.json.JsonObject
import ic.util.log.LogLevel
import ic.util.log.Logger

object LevelCardsLocalStorageCache : Cache<Unit, List<LevelCard>> {

    private val prefs = object : Prefs() {
        override val name: String get() = "GetLevelCardsLocalStorageCache"
    }

    override fun get(key: Unit, expireDurationMs: Long): List<LevelCard>? {
        val logger = Logger.global
        if (logger.isLogLevelEnabled(LogLevel.Debug)) {
            // Parses the stored string a second time just for the log message, and only when debug
            // logging is on.
            logger.implementLog(
                LogLevel.Debug,
                "LevelCardsLocalStorageCache",
                "get ${prefs.getAsStringOrNull("levelCards")?.let { JsonArray.parse(it) }}"
            )
        }
        // Returns null when nothing is stored; expireDurationMs is never checked, so entries never
        // expire.
        return prefs
            .getAsStringOrNull("levelCards")
            ?.let { JsonArray.parse(it) }
            ?.copyConvert { levelCardJson: JsonObject -> LevelCard.fromJsonObject(levelCardJson) }
    }

    override fun set(key: Unit, value: List<LevelCard>?): List<LevelCard>? {
        val logger = Logger.global
        if (logger.isLogLevelEnabled(LogLevel.Debug)) {
            logger.implementLog(LogLevel.Debug, "LevelCardsLocalStorageCache", "set $value")
        }

        // A null value is written as null rather than as an empty array.
        prefs.set(
            "levelCards",
            value?.let { levelCards -> JsonArray(levelCards) { it.toJsonObject() } }?.toString()
        )

        return value
    }

    override fun empty() {
        val logger = Logger.global
        if (logger.isLogLevelEnabled(LogLevel.Debug)) {
            logger.implementLog(LogLevel.Debug, "LevelCardsLocalStorageCache", "empty")
        }
        prefs.empty()
    }
}
