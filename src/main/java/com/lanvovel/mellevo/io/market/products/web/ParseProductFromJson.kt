/*
 * Converts one product JSON object from the server into a Product, with missing optional fields
 * replaced by defaults and missing ids rejected. Entries in "ingredients" are split into two lists
 * by their "is_consist" flag. Each price field goes through the same step that rounds it to two
 * decimal places. The station id is run through modifyStationId before it is stored.
 */
package com.lanvovel.mellevo.io.market.products.web

import com.lanvovel.mellevo.io.market.web.modifyStationId
import com.lanvovel.mellevo.model.products.Product
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBigDecimalOrNull
import ic.util.code.json.ext.getAsBooleanOrNull
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsJsonObjectOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import java.math.BigDecimal
import java.math.RoundingMode

fun parseProductFromJson(stationId: Long, productJson: JsonObject): Product {

    val stationIdModified = modifyStationId(stationId)

    // A missing ingredients array counts as empty, so both ingredient lists come out empty.
    val ingredientsJson = productJson.getAsJsonArrayOrNull("ingredients") ?: JsonArray()

    val ingredientsToRemove = DefaultEditableList<Product.IngredientToRemove>()
    val ingredientsToAdd = DefaultEditableList<Product.IngredientToAdd>()

    // The cast throws ClassCastException if any array element is not a JSON object.
    ingredientsJson.forEach { value ->
        val ingredientJson = value as JsonObject
        // A missing "is_consist" is read as false, so such an ingredient goes to the list of
        // ingredients to add.
        if (ingredientJson.getAsBooleanOrNull("is_consist") ?: false) {
            ingredientsToRemove.add(
                Product.IngredientToRemove(
                    id = ingredientJson.getAsLongOrNull("id")
                        ?: throw IllegalArgumentException("'id' must be not null"),
                    name = ingredientJson.getAsStringOrNull("name") ?: "",
                    availableQuantity = ingredientJson.getAsIntOrNull("quantity") ?: Int.MAX_VALUE
                )
            )
        } else {
            ingredientsToAdd.add(
                Product.IngredientToAdd(
                    id = ingredientJson.getAsLongOrNull("id")
                        ?: throw IllegalArgumentException("'id' must be not null"),
                    name = ingredientJson.getAsStringOrNull("name") ?: "",
                    priceUah = (ingredientJson.getAsBigDecimalOrNull("price") ?: BigDecimal.ZERO)
                        .multiply(BigDecimal.valueOf(100))
                        .setScale(0, RoundingMode.HALF_UP)
                        .divide(BigDecimal.valueOf(100)),
                    availableQuantity = ingredientJson.getAsIntOrNull("quantity") ?: Int.MAX_VALUE
                )
            )
        }
    }

    return Product(
        id = productJson.getAsLongOrNull("id")
            ?: throw IllegalArgumentException("'id' must be not null"),
        stationId = stationIdModified,
        code = productJson.getAsStringOrNull("number") ?: "",
        name = productJson.getAsStringOrNull("name") ?: "",
        descriptionHtml = productJson.getAsStringOrNull("description") ?: "",
        priceUah = (productJson.getAsBigDecimalOrNull("price") ?: BigDecimal.ZERO)
            .multiply(BigDecimal.valueOf(100))
            .setScale(0, RoundingMode.HALF_UP)
            .divide(BigDecimal.valueOf(100)),
        volumeMl = productJson.getAsIntOrNull("volume"),
        weightG = productJson.getAsIntOrNull("weight"),
        categoryId = (productJson.getAsJsonObjectOrNull("category") ?: JsonObject())
            .getAsLongOrNull("id")
            ?: throw IllegalArgumentException("'id' must be not null"),
        imageUrl = productJson.getAsStringOrNull("image"),
        availableQuantity = productJson.getAsIntOrNull("quantity")!!,
        ingredientsToRemove = ingredientsToRemove,
        ingredientsToAdd = ingredientsToAdd,
    )

}
