/*
 * Maps a product, with its removable and addable ingredients, between JsonObject form and typed
 * objects. Product.fromJsonObject reads the top-level fields and builds each ingredient through
 * that ingredient type's own fromJsonObject. toJsonObject walks the same structure back out. Both
 * directions iterate the ingredient collections with breakableForEach, where a Skip thrown for one
 * element is recorded in Crashlytics and that element is left out. Only Skip is caught there, so
 * any other exception still fails the whole conversion.
 */
package com.lanvovel.mellevo.model.products

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.struct.collection.Collection
import ic.struct.collection.ext.foreach.breakableForEach
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBigDecimalOrNull
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull

import java.math.BigDecimal

/**
 * One catalogue item as parsed from JSON. availableQuantity holds Int.MAX_VALUE when the source
 * gave no count.
 */
class Product(
    val id: Long,
    val stationId: Long,
    val code: String,
    val name: String,
    val descriptionHtml: String,
    val priceUah: BigDecimal,
    /** In millilitres
     */
    val volumeMl: Int?,
    /** In grams
     */
    val weightG: Int?,
    val categoryId: Long,
    val imageUrl: String?,
    val availableQuantity: Int,
    val ingredientsToRemove: Collection<IngredientToRemove>,
    val ingredientsToAdd: Collection<IngredientToAdd>,
) {

    class IngredientToRemove(
        val id: Long,
        val name: String,
        val availableQuantity: Int,
    ) {
        fun toJsonObject() = JsonObject(
            "id" to id,
            "name" to name,
            "availableQuantity" to availableQuantity,
        )

        companion object {
            // A missing id throws IllegalArgumentException and a missing name throws
            // RuntimeException. Neither is a Skip, so either one aborts the enclosing
            // Product.fromJsonObject instead of dropping this ingredient. A missing
            // availableQuantity becomes Int.MAX_VALUE.
            fun fromJsonObject(jsonObject: JsonObject) =
                IngredientToRemove(
                    jsonObject.getAsLongOrNull("id") ?: throw IllegalArgumentException("'id' must be not null"),
                    jsonObject.getAsStringOrNull("name") ?: throw RuntimeException("key: name"),
                    jsonObject.getAsIntOrNull("availableQuantity") ?: Int.MAX_VALUE,
                )
        }
    }

    class IngredientToAdd(
        val id: Long,
        val name: String,
        val priceUah: BigDecimal,
        val availableQuantity: Int
    ) {
        fun toJsonObject() = JsonObject(
            "id" to id,
            "name" to name,
            "priceUah" to priceUah,
            "availableQuantity" to availableQuantity,
        )

        companion object {
            // More lenient than IngredientToRemove. Only id is required; a missing name becomes
            // "", a missing price becomes zero, and a missing availableQuantity becomes
            // Int.MAX_VALUE.
            fun fromJsonObject(jsonObject: JsonObject) =
                IngredientToAdd(
                    jsonObject.getAsLongOrNull("id") ?: throw IllegalArgumentException("'id' must be not null"),
                    jsonObject.getAsStringOrNull("name") ?: "",
                    jsonObject.getAsBigDecimalOrNull("priceUah") ?: BigDecimal.ZERO,
                    jsonObject.getAsIntOrNull("availableQuantity") ?: Int.MAX_VALUE,
                )
        }
    }

    /**
     * Writes descriptionHtml under "description", the key fromJsonObject reads, so a product
     * survives a round trip. Null volumeMl, weightG and imageUrl are passed through as null
     * values.
     */
    fun toJsonObject() = JsonObject(
        "id" to id,
        "stationId" to stationId,
        "code" to code,
        "name" to name,
        "description" to descriptionHtml,
        "priceUah" to priceUah,
        "volumeMl" to volumeMl,
        "weightG" to weightG,
        "categoryId" to categoryId,
        "imageUrl" to imageUrl,
        "availableQuantity" to availableQuantity,
        "ingredientsToRemove" to JsonArray().apply {
            // The try sits inside the lambda, so a Skip from one ingredient drops only that entry,
            // and iteration moves on to the next one.
            ingredientsToRemove.breakableForEach action@ { ingredientToRemove ->
                try {
                    add(ingredientToRemove.toJsonObject())
                } catch (skip: Skip) {
                    // Records the skipped element without rethrowing, so the array is still
                    // attached with the remaining entries.
                    Firebase.crashlytics.recordException(skip)
                }
            }
        },
        "ingredientsToAdd" to JsonArray().apply {
            ingredientsToAdd.breakableForEach action@ { ingredientToAdd ->
                try {
                    add(ingredientToAdd.toJsonObject())
                } catch (skip: Skip) {
                    Firebase.crashlytics.recordException(skip)
                }
            }
        },
    )

    companion object {
        // id, stationId, code, name, description and categoryId are required and throw when
        // absent. A missing priceUah fails at !! with a NullPointerException. volumeMl, weightG
        // and imageUrl may stay null. A missing ingredient array is read as an empty JsonArray, so
        // the product ends up with no ingredients of that kind.
        fun fromJsonObject(jsonObject: JsonObject): Product =
            Product(
                id = jsonObject.getAsLongOrNull("id") ?: throw IllegalArgumentException("'id' must be not null"),
                stationId = jsonObject.getAsLongOrNull("stationId") ?: throw IllegalArgumentException("'stationId' must be not null"),
                code = jsonObject.getAsStringOrNull("code") ?: throw RuntimeException("key: code"),
                name = jsonObject.getAsStringOrNull("name") ?: throw RuntimeException("key: name"),
                descriptionHtml = jsonObject.getAsStringOrNull("description") ?: throw RuntimeException("key: description"),
                priceUah = jsonObject.getAsBigDecimalOrNull("priceUah")!!,
                volumeMl = jsonObject.getAsIntOrNull("volumeMl"),
                weightG = jsonObject.getAsIntOrNull("weightG"),
                categoryId = jsonObject.getAsLongOrNull("categoryId") ?: throw IllegalArgumentException("'categoryId' must be not null"),
                imageUrl = jsonObject.getAsStringOrNull("imageUrl"),
                availableQuantity = jsonObject.getAsIntOrNull("availableQuantity") ?: Int.MAX_VALUE,
                ingredientsToRemove = DefaultEditableList<IngredientToRemove>().apply {
                    (jsonObject.getAsJsonArrayOrNull("ingredientsToRemove") ?: JsonArray()).breakableForEach action@ { jsonElement ->
                        try {
                            // An element that is not a JsonObject fails this cast with
                            // ClassCastException, which the Skip handler does not catch.
                            add(IngredientToRemove.fromJsonObject(jsonElement as JsonObject))
                        } catch (skip: Skip) {
                            // Only a Skip is logged and dropped; the list keeps the ingredients
                            // that parsed.
                            Firebase.crashlytics.recordException(skip)
                        }
                    }
                },
                ingredientsToAdd = DefaultEditableList<IngredientToAdd>().apply {
                    (jsonObject.getAsJsonArrayOrNull("ingredientsToAdd") ?: JsonArray()).breakableForEach action@ { jsonElement ->
                        try {
                            // As with removable ingredients, only id must be present, but a
                            // non-object element still aborts the parse.
                            add(IngredientToAdd.fromJsonObject(jsonElement as JsonObject))
                        } catch (skip: Skip) {
                            Firebase.crashlytics.recordException(skip)
                        }
                    }
                }
            )
    }
}
