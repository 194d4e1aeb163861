/*
 * Holds a bonus transaction and its itemized details, keeping money as integer hundredths and
 * exposing BigDecimal values divided by 100. Details recomputes item and bonus totals on every
 * read and leaves out any item whose value throws Skip.
 */
package com.lanvovel.mellevo.model

import ic.base.primitives.int32.asBigDecimal
import ic.base.throwables.Skip
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.List
import ic.util.time.Time
import java.math.BigDecimal

class BonusTransaction(
    val id: Long,
    val station: Station?,
    val totalBonusAmountUahc: Int,
    val name: String,
    val date: Time
) {

    val number: Long get() = id

    /**
     * Dividing by 100 always terminates, so no rounding mode is needed; for example, 1250 becomes
     * 12.5.
     */
    val totalBonusAmountUah: BigDecimal get() = totalBonusAmountUahc.asBigDecimal.divide(100.asBigDecimal)


    class Details(
        val transaction: BonusTransaction,
        val items: List<Item>
    ) {

        class Item(
            val name: String,
            val amountForUnitUahc: Int,
            val bonusAmountUahc: Int,
            val quantity: BigDecimal
        ) {
            val amountForUnitUah: BigDecimal get() = amountForUnitUahc.asBigDecimal.divide(100.asBigDecimal)
            val bonusAmountUah: BigDecimal get() = bonusAmountUahc.asBigDecimal.divide(100.asBigDecimal)
            /**
             * Unit price times quantity: 2500 hundredths at quantity 1.5 gives 25 × 1.5 = 37.5.
             */
            val amountUah: BigDecimal get() = amountForUnitUah * quantity
        }

        val totalAmountUah: BigDecimal get() {
            var sum: BigDecimal = BigDecimal.ZERO
            items.forEach { i ->
                // Items that throw Skip are left out of the sum
                try {
                    sum += i.amountUah
                } catch (skip: Skip) {}
            }
            return sum
        }

        // Sums the items' bonuses on its own and is never compared with the transaction's
        // totalBonusAmountUah.
        val totalBonusAmountUah: BigDecimal get() {
            var sum: BigDecimal = BigDecimal.ZERO
            items.forEach { i ->
                try {
                    sum += i.bonusAmountUah
                } catch (skip: Skip) {}
            }
            return sum
        }

    }
}
