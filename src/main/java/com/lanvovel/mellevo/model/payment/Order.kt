/*
 * Describes a fuel purchase as one of three cases: by amount in UAH, by volume in litres, or a
 * full tank.
 */
package com.lanvovel.mellevo.model.payment

sealed class Order {

    sealed class Fuel : Order() {

        /**
         * Declared on Fuel so every case carries a QR code string, readable without matching the
         * case.
         */
        abstract val qrCode: String

        data class ByAmount(
            override val qrCode: String,
            val amountInUah: Double
        ) : Fuel()

        data class ByVolume(
            override val qrCode: String,
            val volumeInL: Float
        ) : Fuel()

        data class FullTank(
            override val qrCode: String
        ) : Fuel()

    }

    companion object

}
