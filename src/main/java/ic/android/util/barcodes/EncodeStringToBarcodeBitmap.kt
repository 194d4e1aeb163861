/*
 * Routes a string to the encoder for the chosen format; the when covers the sealed class
 * exhaustively, so a new format will not compile until it gets a branch.
 */
package ic.android.util.barcodes

import android.graphics.Bitmap

fun encodeStringToBarcodeBitmap(string: String, barcodeFormat: BarcodeFormat): Bitmap =
    when (barcodeFormat) {
        BarcodeFormat.Pdf417 -> encodeStringToPdf417BarcodeBitmap(string)
        BarcodeFormat.Ean13 -> encodeStringToEan13BarcodeBitmap(string)
        BarcodeFormat.Qr -> encodeStringToQrCodeBitmap(string)
    }
