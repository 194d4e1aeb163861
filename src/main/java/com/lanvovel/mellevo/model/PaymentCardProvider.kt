/*
 * Lists the supported card providers as a sealed class. Their string ids are the values
 * PaymentCard writes to JSON, and their icons load from drawable resources.
 */
package com.lanvovel.mellevo.model

import android.graphics.Bitmap
import com.lanvovel.mellevo.R
import ic.android.util.getResBitmap
import ic.struct.collection.ext.reduce.find.find
import ic.struct.collection.Collection
import ic.struct.list.fromarray.ListFromArray

sealed class PaymentCardProvider(val id: String) {

    abstract val icon: Bitmap

    object Visa : PaymentCardProvider("visa") {
        /**
         * The getter reloads the bitmap on every access instead of caching it.
         */
        override val icon get() = getResBitmap(R.drawable.payment_method_visa)
    }

    object MasterCard : PaymentCardProvider("masterCard") {
        override val icon get() = getResBitmap(R.drawable.payment_method_mastercard)
    }

    companion object {

        /**
         * A new list is built on each access. byId matches ids exactly and case-sensitively, in
         * the order Visa then MasterCard.
         */
        val all: Collection<PaymentCardProvider> get() = ListFromArray<PaymentCardProvider>(arrayOf(Visa, MasterCard))

        fun byId(id: String) = all.find { it.id == id }

    }

}
