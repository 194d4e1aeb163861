package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard.barcode

import android.app.Activity

import com.lanvovel.mellevo.ui.common.magnifiedbarcode.MagnifiedBarCodePopupViewController

import ic.android.ui.popup.activity.openPopup
import ic.android.util.barcodes.BarcodeFormat
import ic.gui.dim.dp.screenDensityFactor

/**
 * Shows the fuel card's code as a large QR code over a tinted, blurred screen; a tap outside
 * closes it.
 */
fun showScardBarCodePopup(activity: Activity, barCode: String) {
    activity.openPopup(
        MagnifiedBarCodePopupViewController(barCode, BarcodeFormat.Qr),
        Unit,
        true,
        0x40000000,
        (64 * screenDensityFactor).toInt(),
    ) {}
}
