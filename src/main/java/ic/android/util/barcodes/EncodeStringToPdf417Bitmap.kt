/*
 * Encodes a string as a PDF417 barcode with ZXing at a requested 1000 by 250 pixels and copies the
 * bit matrix pixel by pixel into an RGB_565 bitmap, black for set bits and white otherwise, then
 * trims an equal border on every side.
 */
package ic.android.util.barcodes

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.pdf417.PDF417Writer

import ic.android.graphics.bitmap.copyCrop

fun encodeStringToPdf417BarcodeBitmap(string: String): Bitmap {
    val bitMatrix = PDF417Writer().encode(
        string,
        com.google.zxing.BarcodeFormat.PDF_417,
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
    // Trims 31 pixels from each edge; a 1000 by 250 matrix becomes 938 by 188, starting at pixel
    // 31, 31.
    return bitmap.copyCrop(
        31,
        31,
        bitmap.width - 31 * 2,
        bitmap.height - 31 * 2
    )
}
