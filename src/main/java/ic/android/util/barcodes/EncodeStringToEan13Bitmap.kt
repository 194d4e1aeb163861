/*
 * Encodes a string as an EAN-13 barcode with ZXing at a requested 1000 by 250 pixels and copies
 * the bit matrix pixel by pixel into an RGB_565 bitmap, black for set bits and white otherwise.
 * ZXing rejects contents that are not valid EAN-13 digits by throwing.
 */
package ic.android.util.barcodes

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.oned.EAN13Writer

import ic.android.graphics.bitmap.copyCrop

fun encodeStringToEan13BarcodeBitmap(string: String): Bitmap {
    val bitMatrix = EAN13Writer().encode(
        string,
        com.google.zxing.BarcodeFormat.EAN_13,
        1_000,
        250
    )
    val bitmap = Bitmap.createBitmap(
        bitMatrix.width,
        bitMatrix.height,
        Bitmap.Config.RGB_565
    )
    for (x in 0 until bitMatrix.width) {
        for (y in 0 until bitMatrix.height) {
            bitmap.setPixel(
                x,
                y,
                if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
            )
        }
    }
    // Trims 72 pixels from the left and right only; for a 1000-pixel-wide matrix this keeps x 72
    // through 927, a width of 856, at full height.
    return bitmap.copyCrop(
        72,
        0,
        bitmap.width - 72 * 2,
        bitmap.height
    )
}
