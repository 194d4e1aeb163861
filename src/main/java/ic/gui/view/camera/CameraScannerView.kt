/*
 * A simple view that reports each scanned barcode string to a callback.
 */
package ic.gui.view.camera

import ic.gui.view.simple.SimpleView

interface CameraScannerView : SimpleView {

    var onScanned: (barcode: String) -> Unit

}
