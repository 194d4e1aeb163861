/*
 * Models the ways a user can pay (Google Pay, a bonus balance or a saved card), each giving an
 * icon, a display name, an optional note and whether a PIN is required. toBundle and fromBundle
 * turn a method into an Android Bundle and back. The "type" key written by each toBundle is what
 * the outer fromBundle switches on, so those strings must match.
 */
package com.lanvovel.mellevo.model

import android.graphics.Bitmap
import android.os.Bundle
import com.lanvovel.mellevo.R
import ic.android.storage.res.strings.getResString
import ic.android.util.getResBitmap
import ic.android.util.bundle.Bundle
import ic.base.throwables.WrongValue
import ic.util.text.number.formatNumber
import java.math.BigDecimal

sealed class PaymentMethod {

	abstract val icon: Bitmap
	abstract val name: String
	abstract val note: String?
	abstract val isPinNeeded: Boolean

	abstract fun toBundle() : Bundle

	object GooglePay : PaymentMethod() {

		override val icon get() = getResBitmap(R.drawable.payment_method_googlepay)

		override val name get() = getResString(R.string.googlePay)

		override val note get() = null

		override val isPinNeeded get() = false

		override fun toBundle() : Bundle {
			return Bundle(
				"type" to "GooglePay"
			)
		}
	}

	class Bonus (
		val balanceUah: BigDecimal
	) : PaymentMethod() {

		override val name get() = getResString(R.string.bonusAccount)

		/**
		 * The balance is formatted with the pattern "######.##" and followed by the currency
		 * string from resources.
		 */
		override val note get() = formatNumber(balanceUah, "######.##") + " " + getResString(R.string.uah)

		override val icon get() = getResBitmap(R.drawable.payment_method_bonus)

		override val isPinNeeded get() = true

		override fun toBundle() : Bundle {
			return Bundle(
				"type" to "Bonus",
				"balanceUah" to this.balanceUah
			)
		}

		companion object {

			/**
			 * Expects balanceUah to come back as a string that toBigDecimal can parse; a missing
			 * key throws through !!.
			 */
			fun fromBundle(bundle: Bundle): Bonus {
				return Bonus(
					balanceUah = bundle.getString("balanceUah")!!.toBigDecimal()
				)
			}

		}
	}

	class Card (
		val id: Long,
		override val name: String,
		val cardNumber: String,
		val provider: PaymentCardProvider,
		override val isPinNeeded: Boolean
	) : PaymentMethod() {

		override val icon get() = provider.icon

		/**
		 * Shows only the last four characters, e.g. "4111111111111111" gives "**** **** ****
		 * 1111"; a cardNumber shorter than four characters throws StringIndexOutOfBoundsException.
		 */
		override val note get() = "**** **** **** " + cardNumber.substring(cardNumber.length - 4, cardNumber.length)

		override fun toBundle() : Bundle {
			return Bundle(
				"type" to "Card",
				"id" to this.id,
				"name" to this.name,
				"cardNumber" to this.cardNumber,
				"providerId" to this.provider.id,
				"isPinNeeded" to this.isPinNeeded
			)
		}

		companion object {

			/**
			 * The id is read only when its key is present, and otherwise the !! throws, so a
			 * missing id fails instead of becoming the 0 that getLong returns. A missing
			 * isPinNeeded reads as false.
			 */
			fun fromBundle(bundle: Bundle): Card {
				return Card(
					id = (if (bundle.containsKey("id")) bundle.getLong("id") else null)!!,
					name = bundle.getString("name")!!,
					cardNumber = bundle.getString("cardNumber")!!,
					provider = PaymentCardProvider.byId(bundle.getString("providerId")!!),
					isPinNeeded = bundle.getBoolean("isPinNeeded")
				)
			}

		}
	}

	companion object {

		/**
		 * GooglePay is a single object, so no fields are read for it; a missing or unknown type
		 * throws WrongValue.Runtime.
		 */
		fun fromBundle(bundle: Bundle): PaymentMethod {
			return when (val type = bundle.getString("type")) {
				"GooglePay" -> GooglePay
				"Bonus" -> Bonus.fromBundle(bundle)
				"Card" -> Card.fromBundle(bundle)
				else -> throw WrongValue.Runtime("type: $type")
			}
		}

	}

}
