/*
 * Models a bonus transaction whose amounts are held as integer hundredths of a hryvnia and exposed
 * as BigDecimal hryvnias by dividing by 100. Details pairs a transaction with its line items and
 * sums them afresh on each read.
 */
package com.lanvovel.mellevo.model.bonuses

import com.lanvovel.mellevo.model.Station
import ic.struct.list.List
import ic.util.time.Time
import java.math.BigDecimal

class BonusTransaction(

    val id: Long,
    val station: Station?,
    val totalBonusAmountUahc: Int,
    val name: String,
    val date: Time,

) {

    class Details(
        val transaction: BonusTransaction,
        val items: List<Item>,
    ) {
        /**
         * Adds each item's amountUah (unit price times quantity); an empty list gives zero.
         */
        val totalAmountUah: BigDecimal get() {
            var amount = BigDecimal.ZERO
            items.forEach { item: Item ->
                amount += item.amountUah
            }
            return amount
        }
        val totalBonusAmountUah: BigDecimal get() {
            var bonusAmount = BigDecimal.ZERO
            items.forEach { item: Item ->
                bonusAmount += item.bonusAmountUah
            }
            return bonusAmount
        }
        class Item(
            val name: String,
            val amountForUnitUahc: Int,
            val bonusAmountUahc: Int,
            val quantity: BigDecimal,
        ) {
            /**
             * Exact division by 100, e.g. 1250 gives 12.5.
             */
            val amountForUnitUah: BigDecimal get() =
                BigDecimal.valueOf(amountForUnitUahc.toLong()).divide(BigDecimal.valueOf(100))
            val bonusAmountUah: BigDecimal get() =
                BigDecimal.valueOf(bonusAmountUahc.toLong()).divide(BigDecimal.valueOf(100))
            /**
             * Example: unit price 12.5 times quantity 2.4 gives 30.00, with the operands' scales
             * added.
             */
            val amountUah: BigDecimal get() =
                amountForUnitUah * quantity
        }
    }

    val number: Long get() = id
    /**
     * Comes from the transaction's own stored field, not from summing Details items.
     */
    val totalBonusAmountUah: BigDecimal get() =
        BigDecimal.valueOf(totalBonusAmountUahc.toLong()).divide(BigDecimal.valueOf(100))

}
