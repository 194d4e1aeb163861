/*
 * Defines the known card providers, each with a string id and an icon from drawable resources, and
 * looks one up by id. byId scans the list from all for an exact, case-sensitive match and reports
 * no match as a RuntimeException.
 */
package com.lanvovel.mellevo.model.payment

import android.graphics.Bitmap
import com.lanvovel.mellevo.R
import ic.android.storage.res.getResBitmap
import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.base.throwables.NotExistsException
import ic.ifaces.action.action1.Action1
import ic.struct.collection.Collection
import ic.struct.list.fromarray.ListFromArray

sealed class PaymentCardProvider(
    val id: String
) {

    object Visa : PaymentCardProvider("visa") {
        /**
         * getResBitmap is called on every read; this code keeps no copy.
         */
        override val icon: Bitmap
            get() = getResBitmap(R.drawable.payment_method_visa)
    }

    object MasterCard : PaymentCardProvider("masterCard") {
        override val icon: Bitmap
            get() = getResBitmap(R.drawable.payment_method_mastercard)
    }

    companion object {

        /**
         * Builds a new list on every read; byId scans providers in this order.
         */
        val all: Collection<PaymentCardProvider>
            get() = ListFromArray(
                arrayOf<PaymentCardProvider>(
                    Visa,
                    MasterCard,
                ),
                true
            )

        fun byId(id: String): PaymentCardProvider {
            val providers = all
            try {
                var result: PaymentCardProvider? = null
                var atLeastOne = false
                // Stops iterating at the first provider with a matching id
                providers.breakableForEach(
                    object : Action1<PaymentCardProvider> {
                        override fun run(arg: PaymentCardProvider) {
                            if (arg.id == id) {
                                result = arg
                                atLeastOne = true
                                throw Break
                            }
                        }
                    },
                    DoNothing
                )
                if (!atLeastOne) throw NotExistsException
                // Only reached with result set, since atLeastOne and result are assigned together;
                // for example, byId("masterCard") returns MasterCard, while "mastercard" reaches
                // the throw above.
                return result as PaymentCardProvider
            } catch (e: NotExistsException) {
                // The NotExistsException from above is rethrown as a RuntimeException without a
                // message.
                throw RuntimeException()
            }
        }

    }

    abstract val icon: Bitmap

}
