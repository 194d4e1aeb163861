/*
 * Models one cart line as a product id, sets of added and removed ingredient ids and a quantity,
 * with a JSON round trip. toJsonObject writes four keys that fromJsonObject reads back, rebuilding
 * each ingredient array into a set.
 */
package com.lanvovel.mellevo.model.cart

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.base.objects.ext.getAsLongOrThrowNotSupported
import ic.base.throwables.NotSupportedException
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsLongOrNull

class CartItem(
	val productId: Long,
	val addedIngredientIds: FiniteSet<Long>,
	val removedIngredientIds: FiniteSet<Long>,
	val quantity: Int
) {

	/**
	 * Returns a new item and leaves this one unchanged. The argument is added to the current
	 * quantity, so quantity 2 with the default gives 3.
	 */
	fun copyIncrement(quantity: Int = 1) = CartItem(productId, addedIngredientIds, removedIngredientIds, this.quantity + quantity)

	/**
	 * Returns a new item with quantity one lower. The ingredient set objects are passed on and
	 * shared with this item.
	 */
	fun copyDecrement() = CartItem(productId, addedIngredientIds, removedIngredientIds, quantity - 1)

	fun toJsonObject() = JsonObject(
		"productId" to productId,
		"addedIngredientIds" to JsonArray(addedIngredientIds),
		"removedIngredientIds" to JsonArray(removedIngredientIds),
		"quantity" to quantity
	)

	override fun toString() = "CartItem ${toJsonObject()}"

	companion object {
		/**
		 * A missing productId throws IllegalArgumentException and a missing quantity throws
		 * NullPointerException. A missing ingredient array gives an empty set.
		 */
		fun fromJsonObject(jsonObject: JsonObject): CartItem {
			val productId = requireNotNull(jsonObject.getAsLongOrNull("productId")) { "'productId' must be not null" }
			val addedIngredientIdsArray = jsonObject.getAsJsonArrayOrNull("addedIngredientIds") ?: JsonArray()
			val addedIngredientIds = DefaultEditableSet<Long>()
			val addedIngredientIdsLength = addedIngredientIdsArray.length
			var addedIndex = 0L
			while (addedIndex < addedIngredientIdsLength) {
				try {
					val element = addedIngredientIdsArray[addedIndex]
					try {
						val ingredientId = try {
							// An element that is not a number becomes a runtime
							// NotSupportedException naming its class. This is not caught here, so
							// it ends the whole parse.
							element.getAsLongOrThrowNotSupported()
						} catch (e: NotSupportedException) {
							throw NotSupportedException.Runtime(
								"this.className: " + (element?.let { it::class.qualifiedName ?: "Unknown" } ?: "null")
							)
						}
						// Duplicates collapse, so [5, 5, 7] yields {5, 7}.
						addedIngredientIds.addIfNotExists(ingredientId)
					} catch (skip: Skip) {
						// A Skip is recorded to Crashlytics and drops only this element. The index
						// still advances.
						Firebase.crashlytics.recordException(skip)
					}
					addedIndex++
				} catch (e: Break) {
					// A Break stops reading the array early and keeps the ids gathered so far.
					break
				}
			}
			// Removed ids are read the same way as the added ids above.
			val removedIngredientIdsArray = jsonObject.getAsJsonArrayOrNull("removedIngredientIds") ?: JsonArray()
			val removedIngredientIds = DefaultEditableSet<Long>()
			val removedIngredientIdsLength = removedIngredientIdsArray.length
			var removedIndex = 0L
			while (removedIndex < removedIngredientIdsLength) {
				try {
					val element = removedIngredientIdsArray[removedIndex]
					try {
						val ingredientId = try {
							element.getAsLongOrThrowNotSupported()
						} catch (e: NotSupportedException) {
							throw NotSupportedException.Runtime(
								"this.className: " + (element?.let { it::class.qualifiedName ?: "Unknown" } ?: "null")
							)
						}
						removedIngredientIds.addIfNotExists(ingredientId)
					} catch (skip: Skip) {
						Firebase.crashlytics.recordException(skip)
					}
					removedIndex++
				} catch (e: Break) {
					break
				}
			}
			return CartItem(
				productId = productId,
				addedIngredientIds = addedIngredientIds,
				removedIngredientIds = removedIngredientIds,
				quantity = jsonObject.getAsIntOrNull("quantity")!!
			)
		}
	}
}
