/*
 * Keeps a shopping cart for each station on the device. Each station's lines are loaded lazily
 * from shared preferences into an in-memory map, changed in place by the CartApi operations, and
 * written back as a JSON array. Each public operation maps the station id through modifyStationId,
 * fetches the cached list through the private getItems, edits it, and then usually calls
 * saveItems, which stores the JSON and calls notifyCartUpdated. A cart line is identified by its
 * product id together with its added and removed ingredient sets, compared with
 * areFiniteSetsEqual. Each operation does its work before returning, returns null as its
 * Cancelable, and never invokes the not-authorized, network or server-error callbacks.
 */
package com.lanvovel.mellevo.io.market.cart.local

import com.lanvovel.mellevo.io.market.cart.CartApi
import com.lanvovel.mellevo.io.market.cart.local.impl.notifyCartUpdated
import com.lanvovel.mellevo.io.market.ordering.ProductsOrIngredientsNotAvailable
import com.lanvovel.mellevo.io.market.web.modifyStationId
import com.lanvovel.mellevo.model.cart.CartItem
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.prefs.getPrefStringOrNull
import ic.android.storage.prefs.setPrefString
import ic.base.escape.skippable.Skip
import ic.base.kfunctions.DoNothing
import ic.base.primitives.bool.and
import ic.base.throwables.NotExistsException
import ic.base.throwables.UnableToParseException
import ic.ifaces.action.action1.Action1
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.mutable.Mutable
import ic.struct.array.ext.set
import ic.struct.collection.Collection
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.copy.copy
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.set.finite.FiniteSet
import ic.struct.set.finite.ext.copy.copy
import ic.struct.set.finite.funs.areFiniteSetsEqual
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow

/**
 * Being an object, it has one cache and one prefs store shared by every caller in the process.
 */
object LocalCartApi : CartApi {

    /**
     * Holds the loaded carts, keyed by the id that modifyStationId returns. An entry is set only
     * when a station is first loaded, so each list stays the live instance that later operations
     * mutate and saveItems serializes.
     */
    private val itemsByStationId: EditableMap<Long, EditableList<CartItem>> = DefaultEditableMap()

    /**
     * Returns the live cached list for a station after passing the given id through
     * modifyStationId. When the map implements Mutable, the check-then-load in getOrLoadItems runs
     * under the map's mutex, so two callers cannot load and store separate lists for one station.
     * The returned list is used afterwards without that lock.
     */
    private fun getItems(
        stationId: Long
    ): EditableList<CartItem> {
        val modifiedStationId: Long = modifyStationId(stationId = stationId)
        val itemsByStationId = this.itemsByStationId
        if (itemsByStationId is Mutable) {
            val mutex = itemsByStationId.mutex
            mutex.seize()
            try {
                return getOrLoadItems(modifiedStationId)
            } finally {
                mutex.release()
            }
        } else {
            return getOrLoadItems(modifiedStationId)
        }
    }

    // Returns the cached items of the station, loading them from prefs on first access
    private fun getOrLoadItems(
        modifiedStationId: Long
    ): EditableList<CartItem> {
        val cachedItems: EditableList<CartItem>? = itemsByStationId.get(modifiedStationId)
        // On a cache hit the same list instance is returned, so edits made through it are seen by
        // every later call.
        if (cachedItems != null) return cachedItems
        val result: EditableList<CartItem> = DefaultEditableList()
        val key = "items.$modifiedStationId"
        val jsonString: String? = getPrefStringOrNull("LocalCartApi", key)
        // A missing or blank pref gives an empty cart. Text that fails to parse is rethrown as the
        // unchecked UnableToParseException.Runtime carrying the stored string, and nothing is
        // cached, so every access to that station fails again.
        val parsedJsonArray: JsonArray? = if (jsonString != null && !jsonString.isBlank()) {
            try {
                JsonArray.parseOrThrow(jsonString)
            } catch (e: UnableToParseException) {
                throw UnableToParseException.Runtime("jsonString: $jsonString")
            }
        } else {
            null
        }
        val jsonArray: JsonArray = parsedJsonArray ?: JsonArray()
        for (index in 0L until jsonArray.length) {
            // Each array element must be a JSON object; any other element makes this cast throw.
            val jsonObject = jsonArray.get(index) as JsonObject
            result.add(CartItem.fromJsonObject(jsonObject))
        }
        // Caching under the modified id makes later lookups for this station return this same
        // list.
        itemsByStationId.set(modifiedStationId, result)
        return result
    }

    // Throws NotExistsException if no item matches
    private inline fun List<CartItem>.findFirstIndexOf(
        condition: (CartItem) -> Boolean
    ): Long {
        // This is a linear scan that returns the first matching index, so when several lines
        // match, only the earliest is seen.
        val length = this.length
        var index = 0L
        while (index < length) {
            if (condition(this.get(index))) return index
            index++
        }
        throw NotExistsException
    }

    // Throws NotExistsException if no item matches
    private inline infix fun List<CartItem>.findFirst(
        condition: (CartItem) -> Boolean
    ): CartItem {
        return this.get(findFirstIndexOf(condition))
    }

    private fun saveItems(
        stationId: Long
    ) {
        val modifiedStationId: Long = modifyStationId(stationId = stationId)
        // Serializes the cached list rather than a passed-in one, so callers must edit that list
        // before calling here.
        val items: EditableList<CartItem> = getItems(modifiedStationId)
        val key = "items.$modifiedStationId"
        val jsonArray = JsonArray()
        items.breakableForEach(
            object : Action1<CartItem> {
                override fun run(arg: CartItem) {
                    // A line whose toJsonObject throws Skip is reported to Crashlytics and left
                    // out of the stored JSON, but it stays in the in-memory list.
                    try {
                        jsonArray.add(arg.toJsonObject())
                    } catch (skip: Skip) {
                        Firebase.crashlytics.recordException(skip)
                    }
                }
            },
            DoNothing
        )
        // The whole array replaces the previous value under this station's key.
        setPrefString("LocalCartApi", key, jsonArray.toString())
        notifyCartUpdated(modifiedStationId, items)
    }

    override fun addOrIncrement(
        stationId: Long,
        productId: Long,
        addedIngredientIds: FiniteSet<Long>,
        removedIngredientIds: FiniteSet<Long>,
        quantity: Int,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable? {
        val modifiedStationId: Long = modifyStationId(stationId = stationId)
        val items: EditableList<CartItem> = getItems(modifiedStationId)
        try {
            // Matches on product id plus equal added and removed ingredient sets. A
            // NotExistsException from the scan means no such line exists, and a new line is
            // appended instead.
            val itemThatAlreadyExistsInCartIndex: Long = items.findFirstIndexOf { item ->
                and(item.productId == productId, areFiniteSetsEqual(item.addedIngredientIds, addedIngredientIds), areFiniteSetsEqual(item.removedIngredientIds, removedIngredientIds))
            }
            val itemThatAlreadyExistsInCart = items.get(itemThatAlreadyExistsInCartIndex)
            // The existing line is replaced at its index with copyIncrement(quantity) rather than
            // mutated, so it keeps its position in the cart.
            items.set(itemThatAlreadyExistsInCartIndex, itemThatAlreadyExistsInCart.copyIncrement(quantity))
        } catch (notExists: NotExistsException) {
            getItems(modifiedStationId).add(
                CartItem(
                    productId = productId,
                    addedIngredientIds = addedIngredientIds.copy(),
                    removedIngredientIds = removedIngredientIds.copy(),
                    quantity = quantity
                )
            )
        }
        saveItems(modifiedStationId)
        // onFinish runs before onSuccess, the same order the other operations use.
        onFinish()
        onSuccess()
        return null
    }

    override fun removeOrDecrement(
        stationId: Long,
        productId: Long,
        addedIngredientIds: FiniteSet<Long>,
        removedIngredientIds: FiniteSet<Long>,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable? {
        val modifiedStationId: Long = modifyStationId(stationId = stationId)
        val items = getItems(modifiedStationId)
        val itemThatAlreadyExistsInCart: CartItem? = try {
            items findFirst { item ->
                and(item.productId == productId, areFiniteSetsEqual(item.addedIngredientIds, addedIngredientIds), areFiniteSetsEqual(item.removedIngredientIds, removedIngredientIds))
            }
        } catch (notExists: NotExistsException) {
            null
        }
        // When there is no line to decrement, the call is reported as a success and nothing is
        // saved or notified.
        if (itemThatAlreadyExistsInCart == null) {
            onFinish()
            onSuccess()
            return null
        }
        // A line whose quantity is 1 or less is removed. Any other line is decremented and kept.
        if (itemThatAlreadyExistsInCart.quantity <= 1) {
            try {
                // The found line is located again by == to get its index. Because it was just
                // taken from this list, a miss is not expected and is turned into a
                // RuntimeException.
                val indexToRemove: Long = items.findFirstIndexOf { item ->
                    item == itemThatAlreadyExistsInCart
                }
                items.remove(indexToRemove)
            } catch (notExists: NotExistsException) {
                throw RuntimeException()
            }
        } else {
            try {
                val indexToUpdate: Long = items.findFirstIndexOf { item ->
                    item == itemThatAlreadyExistsInCart
                }
                items.set(indexToUpdate, items.get(indexToUpdate).copyDecrement())
            } catch (notExists: NotExistsException) {
                throw RuntimeException()
            }
        }
        saveItems(modifiedStationId)
        onFinish()
        onSuccess()
        return null
    }

    /**
     * Replaces the line that has the old ingredient sets with one that has the new sets and
     * newQuantity. If another line already has the new sets, the two are merged.
     */
    override fun updateItem(
        stationId: Long,
        productId: Long,
        oldAddedIngredientIds: FiniteSet<Long>,
        oldRemovedIngredientIds: FiniteSet<Long>,
        newAddedIngredientIds: FiniteSet<Long>,
        newRemovedIngredientIds: FiniteSet<Long>,
        newQuantity: Int,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable? {
        val modifiedStationId: Long = modifyStationId(stationId = stationId)
        val items = getItems(modifiedStationId)
        val itemThatAlreadyExistsInCart: CartItem? = try {
            items findFirst { item ->
                and(item.productId == productId, areFiniteSetsEqual(item.addedIngredientIds, oldAddedIngredientIds), areFiniteSetsEqual(item.removedIngredientIds, oldRemovedIngredientIds))
            }
        } catch (notExists: NotExistsException) {
            null
        }
        // When no line has the old sets, the method returns at once, calling neither onFinish nor
        // onSuccess and saving nothing.
        if (itemThatAlreadyExistsInCart == null) {
            return null
        }
        // Only a quantity of exactly zero deletes the line; any other value, negative ones
        // included, goes on to the replace or merge path.
        if (newQuantity == 0) {
            try {
                val indexToRemove: Long = items.findFirstIndexOf { item ->
                    item == itemThatAlreadyExistsInCart
                }
                items.remove(indexToRemove)
            } catch (notExists: NotExistsException) {}
            saveItems(modifiedStationId)
            onFinish()
            onSuccess()
            return null
        }
        val itemWithChangedIngredients: CartItem? = try {
            items findFirst { item ->
                and(item.productId == productId, areFiniteSetsEqual(item.addedIngredientIds, newAddedIngredientIds), areFiniteSetsEqual(item.removedIngredientIds, newRemovedIngredientIds))
            }
        } catch (notExists: NotExistsException) {
            null
        }
        // This is the merge case, where a different line already has the new sets. Example: the
        // old line has qty 2, the line with the new sets has qty 3, and newQuantity is 4. The old
        // line is removed and the other becomes qty 7, so the old line's own quantity is not
        // added.
        if (itemWithChangedIngredients != null && itemWithChangedIngredients != itemThatAlreadyExistsInCart) {
            // Removing the old line shifts indexes, which is why the merge target is looked up
            // afterwards by == instead of through an index found earlier.
            try {
                val indexToRemove: Long = items.findFirstIndexOf { item ->
                    item == itemThatAlreadyExistsInCart
                }
                items.remove(indexToRemove)
            } catch (notExists: NotExistsException) {}
            try {
                val indexOfItemWithChangedIngredients: Long = items.findFirstIndexOf { item ->
                    item == itemWithChangedIngredients
                }
                items.set(
                    indexOfItemWithChangedIngredients,
                    CartItem(
                        productId = productId,
                        addedIngredientIds = newAddedIngredientIds.copy(),
                        removedIngredientIds = newRemovedIngredientIds.copy(),
                        quantity = itemWithChangedIngredients.quantity + newQuantity
                    )
                )
            } catch (notExists: NotExistsException) {}
        } else {
            // Otherwise the old line is replaced in place. This also covers a change of quantity
            // alone, when the new sets equal the old ones.
            try {
                val indexToUpdate: Long = items.findFirstIndexOf { item ->
                    item == itemThatAlreadyExistsInCart
                }
                items.set(
                    indexToUpdate,
                    CartItem(
                        productId = productId,
                        addedIngredientIds = newAddedIngredientIds.copy(),
                        removedIngredientIds = newRemovedIngredientIds.copy(),
                        quantity = newQuantity
                    )
                )
            } catch (notExists: NotExistsException) {}
        }
        saveItems(modifiedStationId)
        onFinish()
        onSuccess()
        return null
    }

    /**
     * Trims the cart to what is available. Each product listed in
     * productsOrIngredientsNotAvailable carries an excess that is taken off its cart lines in list
     * order, and any line the remaining excess fully covers is removed.
     */
    override fun updateItemsQuantity(
        stationId: Long,
        productsOrIngredientsNotAvailable: ProductsOrIngredientsNotAvailable,
        onFinish: () -> Unit
    ): Cancelable? {
        val modifiedStationId: Long = modifyStationId(stationId = stationId)
        val items = getItems(modifiedStationId)
        // Removals are collected here and applied after the scan so the index-based loop below
        // stays valid; replacing a line with set leaves the length unchanged.
        val itemsToRemove = ArrayList<CartItem>()
        val products = productsOrIngredientsNotAvailable.products
        for (productIndex in 0L until products.length) {
            val product = products.get(productIndex)
            // The excess is the product's, over all its lines: each line takes off what is left.
            var excessQuantity = product.excessQuantity
            for (itemIndex in 0L until items.length) {
                val item = items.get(itemIndex)
                if (product.productId == item.productId) {
                    // Example: with an excess of 3 and lines of 2 and 4, the first line gives 2 -
                    // 3 = -1, so it is queued for removal and the excess drops to 1. The second
                    // becomes 4 - 1 = 3 and the excess becomes 0. A line exactly equal to the
                    // remaining excess is removed.
                    if (item.quantity - excessQuantity > 0) {
                        try {
                            // This lookup matches the whole line, so the line being checked is
                            // the one replaced.
                            val indexToReplace: Long = items.findFirstIndexOf { itemToModify ->
                                itemToModify == item
                            }
                            val itemToModify = items.get(indexToReplace)
                            val replacement = CartItem(
                                productId = itemToModify.productId,
                                addedIngredientIds = itemToModify.addedIngredientIds.copy(),
                                removedIngredientIds = itemToModify.removedIngredientIds.copy(),
                                quantity = item.quantity - excessQuantity
                            )
                            items.set(indexToReplace, replacement)
                        } catch (notExists: NotExistsException) {}
                        // Once the excess is used up, any later line of the same product with a
                        // positive quantity also passes the test above and is rewritten with its
                        // quantity unchanged.
                        excessQuantity = 0
                    } else {
                        itemsToRemove.add(item)
                        excessQuantity -= item.quantity
                    }
                }
            }
        }
        for (itemToRemove in itemsToRemove) {
            try {
                // This lookup also matches the whole line, so the collected line itself is
                // removed.
                val indexToRemove: Long = items.findFirstIndexOf { itemToModify ->
                    itemToModify == itemToRemove
                }
                items.remove(indexToRemove)
            } catch (notExists: NotExistsException) {}
        }
        saveItems(modifiedStationId)
        // Only onFinish is called here, because this operation takes no success callback.
        onFinish()
        return null
    }

    override fun remove(
        stationId: Long,
        productId: Long,
        addedIngredientIds: FiniteSet<Long>,
        removedIngredientIds: FiniteSet<Long>,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable? {
        val modifiedStationId: Long = modifyStationId(stationId = stationId)
        val items = getItems(modifiedStationId)
        // Unlike removeOrDecrement, a missing line here is not treated as a success: it throws
        // RuntimeException before any save or callback.
        try {
            val indexOfItem: Long = items.findFirstIndexOf { item ->
                and(item.productId == productId, areFiniteSetsEqual(item.addedIngredientIds, addedIngredientIds), areFiniteSetsEqual(item.removedIngredientIds, removedIngredientIds))
            }
            items.remove(indexOfItem)
        } catch (notExists: NotExistsException) {
            throw RuntimeException()
        }
        saveItems(modifiedStationId)
        onFinish()
        onSuccess()
        return null
    }

    override fun getItems(
        stationId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Collection<CartItem>) -> Unit
    ): Cancelable? {
        val modifiedStationId: Long = modifyStationId(stationId = stationId)
        // Both callbacks run before this returns, onFinish first. The value handed to onSuccess
        // comes from copy() on the cached list.
        onFinish()
        onSuccess(getItems(modifiedStationId).copy())
        return null
    }

    override fun clearCart(
        stationId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable? {
        val modifiedStationId: Long = modifyStationId(stationId = stationId)
        // Empties the cached list in place, so the following save writes an empty JSON array and
        // passes the empty list to notifyCartUpdated.
        getItems(modifiedStationId).empty()
        saveItems(modifiedStationId)
        onFinish()
        onSuccess()
        return null
    }

}
