/*
 * Holds one payment card transaction: its Type, optional number and station, order id, time, line
 * items and a total in Uah. Item and bonus amounts are kept as integer hundredths and turned into
 * BigDecimal by shifting the decimal point two places when read.
 */
package com.lanvovel.mellevo.model

import com.lanvovel.mellevo.R
import ic.android.storage.res.strings.getResString
import ic.base.primitives.int32.asBigDecimal
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.List
import ic.util.time.Time
import java.math.BigDecimal

class PaymentCardTransaction (
	val type: Type,
	val number: String?,
	val orderId: Long,
	val station: Station?,
	val date: Time,
	val items: List<Item>,
	val totalAmountUah: BigDecimal
) {

	/**
	 * Each subtype reads its name from string resources on every access instead of storing it.
	 */
	sealed class Type {

		abstract val name: String

		object Fuel : Type() {
			override val name: String get() {
				return getResString(R.string.fuel_mellevo)
			}
		}

		object OrderAtStation : Type() {
			override val name: String get() {
				return getResString(R.string.order_mellevo)
			}
		}

		object Transfer : Type() {
			override val name: String get() {
				return getResString(R.string.pay_to_pay)
			}
		}

		object ButaMarket : Type() {
			override val name: String get() {
				return getResString(R.string.order_mellevo_buta)
			}
		}

		object Charity : Type() {
			override val name: String get() {
				return getResString(R.string.charity)
			}
		}
	}

	class Item (
		val name: String,
		val amountUahc: Int,
		val bonusAmountUahc: Int
	) {
		/**
		 * Converts hundredths to whole units, e.g. 1250 becomes 12.50.
		 */
		val amountUah get() = amountUahc.asBigDecimal.movePointLeft(2)
		val bonusAmountUah get() = bonusAmountUahc.asBigDecimal.movePointLeft(2)
	}

	/**
	 * Recomputed on each read by summing item bonuses; an empty items list gives 0.
	 */
	val totalBonusAmountUahc : Int get() {
		var sum = 0
		items.forEach { sum += it.bonusAmountUahc }
		return sum
	}

	val totalBonusAmountUah get() = totalBonusAmountUahc.asBigDecimal.movePointLeft(2)

}
