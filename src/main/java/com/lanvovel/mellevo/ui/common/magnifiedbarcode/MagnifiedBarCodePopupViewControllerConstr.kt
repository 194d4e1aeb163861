/*
 * Builds a magnified barcode popup controller from plain values by wrapping them in an anonymous
 * subclass that returns them as given.
 */
package com.lanvovel.mellevo.ui.common.magnifiedbarcode

import ic.android.util.barcodes.BarcodeFormat

fun MagnifiedBarCodePopupViewController(
    barCode: String,
    barcodeFormat: BarcodeFormat,
): MagnifiedBarCodePopupViewController {
    return object : MagnifiedBarCodePopupViewController() {
        override val barCode = barCode
        override val barcodeFormat = barcodeFormat
    }
}
