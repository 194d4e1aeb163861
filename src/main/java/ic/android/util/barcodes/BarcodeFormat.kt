/*
 * Closed set of barcode kinds that encodeStringToBarcodeBitmap dispatches on.
 */
package ic.android.util.barcodes

sealed class BarcodeFormat {
    object Ean13: BarcodeFormat()
    object Pdf417: BarcodeFormat()
    object Qr: BarcodeFormat()
}
