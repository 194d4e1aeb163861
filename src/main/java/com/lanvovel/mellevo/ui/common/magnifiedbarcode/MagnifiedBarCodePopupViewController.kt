/*
 * Shows a barcode enlarged in a popup: a subclass supplies the text and format, and the view is
 * inflated from a layout. On open, the encoded bitmap is drawn into the image view and the
 * activity is set to full brightness until close.
 */
package com.lanvovel.mellevo.ui.common.magnifiedbarcode

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.lanvovel.mellevo.R
import ic.android.ui.activity.ext.setScreenBrightness
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.scope.AndroidViewScope
import ic.android.util.barcodes.BarcodeFormat
import ic.android.util.barcodes.encodeStringToBarcodeBitmap
import ic.gui.dim.dp.screenDensityFactor

abstract class MagnifiedBarCodePopupViewController :
    BaseGenerativeViewController() {
    protected abstract val barCode: String
    protected abstract val barcodeFormat: BarcodeFormat

    override fun initSubject(): View {
        return LayoutInflater
            .from(environment.context)
            .inflate(R.layout.magnified_barcode_popup, environment.parentView, false)
    }

    /**
     * Looked up in the inflated subject on each access, so it only works after initSubject has
     * run.
     */
    val barcodeImageView: ImageView
        get() = subject
            .findViewById(R.id.barCodeImageView)

    override fun onOpen() {
        barcodeImageView.apply {
            val paddingDp = when (barcodeFormat) {
                BarcodeFormat.Qr -> 32F
                else -> 8F
            }
            // Converts dp to pixels, so at a density factor of 2 a QR code gets 64 px of padding
            // on each side and other formats 16 px.
            val padding = (paddingDp * screenDensityFactor).toInt()
            setPadding(padding, padding, padding, padding)
            setImageBitmap(encodeStringToBarcodeBitmap(barCode, barcodeFormat))
        }
        (environment.context as Activity).setScreenBrightness(1F)
    }

    override fun onClose() {
        // NaN restores the default screen brightness
        (environment.context as Activity).setScreenBrightness(Float.NaN)
    }
}
