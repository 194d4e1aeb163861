/*
 * Converts HomeData to and from a JsonObject. Level cards and redirects go through their own JSON
 * extensions, and button fields use keys with the homeButton prefix. On reading, an absent
 * levelCards or buttons array counts as empty. A button entry that is not an object is dropped,
 * while a level card entry that is not an object makes the whole read fail.
 */
package com.lanvovel.mellevo.model.home.ext

import com.lanvovel.mellevo.model.home.HomeData
import com.lanvovel.mellevo.model.loyaltycard.level.LevelCard
import com.lanvovel.mellevo.model.loyaltycard.level.ext.fromJsonObject
import com.lanvovel.mellevo.model.loyaltycard.level.ext.toJsonObject
import com.lanvovel.mellevo.model.redirect.Redirect
import com.lanvovel.mellevo.model.redirect.ext.fromJsonObject
import com.lanvovel.mellevo.model.redirect.ext.toJsonObject
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.copy.copyToKotlinMutableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsFloat64OrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsJsonObjectOrNull
import ic.util.code.json.ext.getAsStringOrNull

/**
 * Button texts and the image URL that are null are written as null values and are not left out.
 */
fun HomeData.toJsonObject() =

    JsonObject(
        "bonusBalance" to bonusBalance,
        "levelCards" to JsonArray(levelCards.map(LevelCard::toJsonObject)),
        "buttons" to JsonArray(
            buttons.map { button ->
                JsonObject(
                    "homeButtonTitle" to button.title,
                    "homeButtonDescription" to button.description,
                    "homeButtonImageUrl" to button.imageUrl,
                    "homeButtonRedirect" to button.redirect.toJsonObject()
                )
            }
        )
    )


fun HomeData.Companion.fromJsonObject(json: JsonObject): HomeData {

    // bonusBalance is the only required key here. If it is missing or not a number, the !! throws
    // a NullPointerException.
    val bonusBalance: Double = json.getAsFloat64OrNull("bonusBalance")!!

    // When the array is absent, the loop below runs zero times and levelCards stays empty.
    val levelCardItems: ic.struct.list.List<Any?> = json.getAsJsonArrayOrNull("levelCards") ?: JsonArray()
    val levelCards: EditableList<LevelCard> = DefaultEditableList()
    // An item throwing Skip is reported and left out, Break ends the iteration
    try {
        val length = levelCardItems.length
        var index = 0L
        while (index < length) {
            val item = levelCardItems[index]
            try {
                // A non-object entry fails the cast with a ClassCastException. That is neither
                // Skip nor Break, so it leaves this function and no card list is returned.
                levelCards.add(LevelCard.fromJsonObject(item as JsonObject))
            } catch (skip: Skip) {
                Firebase.crashlytics.recordException(skip)
            }
            index++
        }
    } catch (stop: Break) {}

    val buttonItems: ic.struct.list.List<Any?> = json.getAsJsonArrayOrNull("buttons") ?: JsonArray()
    val buttonJsonObjects: EditableList<JsonObject?> = DefaultEditableList()
    // An item throwing Skip is reported and left out, Break ends the iteration
    try {
        val length = buttonItems.length
        var index = 0L
        while (index < length) {
            val item = buttonItems[index]
            try {
                // The safe cast stores null for a non-object entry and does not throw.
                // filterNotNull below removes those nulls, so [object, 5, object] yields two
                // buttons.
                buttonJsonObjects.add(item as? JsonObject)
            } catch (skip: Skip) {
                Firebase.crashlytics.recordException(skip)
            }
            index++
        }
    } catch (stop: Break) {}

    // A button without a homeButtonRedirect object gets a redirect parsed from an empty
    // JsonObject, so its result is whatever Redirect.fromJsonObject makes of no keys.
    return HomeData(
        bonusBalance = bonusBalance,
        levelCards = levelCards.copyToKotlinMutableList(),
        buttons = buttonJsonObjects
            .copyToKotlinMutableList()
            .filterNotNull()
            .map { buttonJson ->
                HomeData.Button(
                    title = buttonJson.getAsStringOrNull("homeButtonTitle"),
                    description = buttonJson.getAsStringOrNull("homeButtonDescription"),
                    imageUrl = buttonJson.getAsStringOrNull("homeButtonImageUrl"),
                    redirect = Redirect.fromJsonObject(
                        buttonJson.getAsJsonObjectOrNull("homeButtonRedirect") ?: JsonObject()
                    )
                )
            }
    )
}
