/*
 * Models a placed market order with its items, times, address and two integer status fields. The
 * order total is not stored but is recomputed from the items on each read.
 */
package com.lanvovel.mellevo.model.market

import ic.struct.collection.Collection
import ic.struct.list.List
import ic.util.time.Time
import java.math.BigDecimal

class MarketOrder(
    val id: Long,
    val number: String?,
    val createdTime: Time,
    val deliveryTime: Time?,
    val address: String,
    val actual_status: Int,
    val items: List<Item>,
    val qrString: String?,
    val status: Int
) {

    /**
     * Sums each item's stack price starting from zero, so an order with no items totals 0; for
     * example, 2 × 25.50 plus 1 × 10 gives 61.00.
     */
    val totalAmountUah: BigDecimal get() {
        var amount = BigDecimal.ZERO
        items.forEach { amount = amount.add(it.priceForStackUah) }
        return amount
    }

    class Item(
        val name: String,
        val quantity: Int,
        val priceForUnitUah: BigDecimal,
        val removedIngredientNames: Collection<String>,
        val addedIngredientNames: Collection<String>
    ) {
        /**
         * Unit price times quantity, e.g. 25.50 × 2 = 51.00; a quantity of zero gives zero.
         */
        val priceForStackUah: BigDecimal get() = priceForUnitUah * quantity.toBigDecimal()
    }

    sealed class Status {
        object Forming: Status()
        object Payed: Status()
        object Processing: Status()
        object Done: Status()
        object Failed: Status()
        object Delivered: Status()
        object InProgress: Status()
        object Error: Status()
        object Canceled: Status()
    }

}
