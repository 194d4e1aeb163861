/*
 * Models the ways a payment can be made. Each subtype supplies a display name, an optional note,
 * an icon and a PIN flag. Each subtype also writes itself into a Bundle under a "type" tag, and
 * the companion fromBundle reads that tag to rebuild the right subtype. "Card" is passed on to
 * PaymentCard.fromBundle. A missing or unknown tag throws WrongValueException.Runtime.
 */
package com.lanvovel.mellevo.model.payment

import android.graphics.Bitmap
import android.os.Bundle
import com.lanvovel.mellevo.R
import ic.android.storage.res.getResBitmap
import ic.android.storage.res.getResString
import ic.android.util.bundle.Bundle
import ic.base.primitives.double_.toString
import ic.base.throwables.WrongValueException
import ua.mellevo.common.format.formatQuantity

abstract class PaymentMethod {

    abstract val name: String

    abstract val note: String?

    abstract val icon: Bitmap

    abstract val isPinNeeded: Boolean

    abstract fun toBundle(): Bundle

    object GooglePay: PaymentMethod() {
        override val name: String get() =
            getResString(R.string.googlePay)
        /**
         * The Nothing? type narrows the inherited String?, so this object's note is always null.
         */
        override val note: Nothing? get() =
            null
        override val icon: Bitmap get() =
            getResBitmap(R.drawable.payment_method_googlepay)
        override val isPinNeeded: Boolean get() = false

        override fun toBundle() = Bundle(
            "type" to "GooglePay",
        )
    }

    data class Bonus(val balanceUah: Double): PaymentMethod() {

        override val name: String get() =
            getResString(R.string.bonusAccount)
        /**
         * The balance is formatted with the "######.##" pattern, followed by a space and the
         * currency string from resources.
         */
        override val note: String get() =
            balanceUah.toString("######.##") + " " + getResString(R.string.uah)
        override val icon: Bitmap get() =
            getResBitmap(R.drawable.payment_method_bonus)
        override val isPinNeeded: Boolean get() = false

        override fun toBundle() = Bundle(
            "type" to "Bonus",
            "balanceUah" to balanceUah,
        )

        companion object {

            // The "balanceUah" key must be present, because otherwise the !! throws a
            // NullPointerException instead of defaulting to zero.
            fun fromBundle(bundle: Bundle) = Bonus(
                balanceUah = (if (bundle.containsKey("balanceUah")) bundle.getDouble("balanceUah") else null)!!,
            )

        }

    }

    data class Purse(
        val id: Long,
        val quantity: Double,
        val fuelLogoUrl: String?,
    ): PaymentMethod() {
        override val name: String get() =
            getResString(R.string.literWallet)
        override val note: String get() =
            formatQuantity(quantity) + " л"
        /**
         * Each read creates a new 1x1 ARGB_8888 bitmap.
         */
        override val icon: Bitmap get() =
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        override val isPinNeeded: Boolean get() = false

        override fun toBundle() = Bundle(
            "type" to "Purse",
            "id" to id,
            "quantity" to quantity,
            "fuelLogoUrl" to fuelLogoUrl,
        )

        companion object {

            // Android's getLong and getDouble return 0 when a key is absent. A null fuelLogoUrl
            // comes back as "" rather than null.
            fun fromBundle(bundle: Bundle) = Purse(
                id = bundle.getLong("id"),
                quantity = bundle.getDouble("quantity"),
                fuelLogoUrl = bundle.getString("fuelLogoUrl") ?: "",
            )

        }

    }

    companion object {

        /**
         * This reads the tag that each toBundle writes under "type", so the tag strings here must
         * match those writers.
         */
        fun fromBundle(bundle: Bundle): PaymentMethod {
            val type = bundle.getString("type")
            return when (type) {
                "Card" -> PaymentCard.fromBundle(bundle)
                "Bonus" -> Bonus.fromBundle(bundle)
                "Purse" -> Purse.fromBundle(bundle)
                "GooglePay" -> GooglePay
                else -> throw WrongValueException.Runtime("type: $type")
            }
        }

    }

}
