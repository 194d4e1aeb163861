/*
 * Encodes a string as a QR code with ZXing at a requested 512 by 512 pixels and copies the bit
 * matrix pixel by pixel into an RGB_565 bitmap, black for set bits and white otherwise, then trims
 * an equal border on every side.
 */
package ic.android.util.barcodes

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.qrcode.QRCodeWriter

import ic.android.graphics.bitmap.copyCrop

fun encodeStringToQrCodeBitmap(string: String): Bitmap {
    val bitMatrix = QRCodeWriter().encode(
        string,
        com.google.zxing.BarcodeFormat.QR_CODE,
        512,
        512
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
    // Trims 70 pixels from each edge; a 512 by 512 matrix becomes 372 by 372, starting at pixel
    // 70, 70.
    return bitmap.copyCrop(
        70,
        70,
        bitmap.width - 70 * 2,
        bitmap.height - 70 * 2
    )
}
