/*
 * Holds one card transaction: its type, optional number and station, order id, date, line items
 * and the total as a BigDecimal. Each item stores its amounts as integers in Uahc units, and the
 * BigDecimal Uah values are those integers divided by 100. The transaction's bonus total is the
 * sum of its items' bonus amounts. Each Type reads its display name from string resources on every
 * access.
 */
package com.lanvovel.mellevo.model.payment

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.Station
import ic.android.storage.res.getResString
import ic.struct.list.List
import java.math.BigDecimal

class PaymentCardTransaction(
    val type: Type,
    val number: String?,
    val orderId: Long,
    val station: Station?,
    val date: Long,
    val items: List<Item>,
    val totalAmountUah: BigDecimal,
) {

    /**
     * This is recomputed on every read by adding up the items' bonusAmountUahc into an Int, and an
     * empty list gives 0.
     */
    val totalBonusAmountUahc: Int
        get() {
            val length = items.length
            var sum = 0
            // The index is a Long because items is indexed and sized with Long values.
            var index = 0L
            while (index < length) {
                sum += items[index].bonusAmountUahc
                index++
            }
            return sum
        }

    /**
     * Dividing by 100 always gives an exact result, so divide needs no rounding mode. For example,
     * 1250 becomes 12.5.
     */
    val totalBonusAmountUah: BigDecimal
        get() = BigDecimal.valueOf(totalBonusAmountUahc.toLong()).divide(BigDecimal.valueOf(100))

    /**
     * The Uah getters divide the stored integer amounts by 100 each time they are read, so 199
     * gives 1.99.
     */
    class Item(val name: String, val amountUahc: Int, val bonusAmountUahc: Int) {

        val amountUah: BigDecimal
            get() = BigDecimal.valueOf(amountUahc.toLong()).divide(BigDecimal.valueOf(100))

        val bonusAmountUah: BigDecimal
            get() = BigDecimal.valueOf(bonusAmountUahc.toLong()).divide(BigDecimal.valueOf(100))

    }

    sealed class Type {

        abstract val name: String

        object Charity: Type() {
            override val name: String get() =
                getResString(R.string.charity)
        }

        data object Purse: Type() {
            override val name: String get() =
                getResString(R.string.order_mellevo_purse)
        }

        object Transfer: Type() {
            override val name: String get() =
                getResString(R.string.pay_to_pay)
        }

        object OrderAtStation: Type() {
            override val name: String get() =
                getResString(R.string.order_mellevo)
        }

        object Fuel: Type() {
            override val name: String get() =
                getResString(R.string.fuel_mellevo)
        }

        object ButaMarket: Type() {
            override val name: String get() =
                getResString(R.string.order_mellevo_buta)
        }

    }

}
