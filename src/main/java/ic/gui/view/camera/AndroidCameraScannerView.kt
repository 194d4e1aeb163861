/*
 * Adapts a barcode scanner view to the library's view interfaces and passes the text of each
 * decoded result to a replaceable callback. The camera runs only while the view is attached to a
 * window. The layout fields hold defaults, and the update action is stored so callers can run it
 * on demand.
 */
package ic.gui.view.camera

import android.content.Context
import ic.base.kfunctions.DoNothing1
import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction
import me.dm7.barcodescanner.zxing.ZXingScannerView

class AndroidCameraScannerView(context: Context) :
    ZXingScannerView(context),
    AndroidView,
    CameraScannerView {

    private var onUpdateAction: Action = DoNothingAction

    override var widthDp = 0F
    override var heightDp = 0F
    override var weight = 1F
    override var horizontalAlign = center
    override var verticalAlign = center

    init {
        // The callback is read when each result arrives, so reassigning onScanned later takes
        // effect.
        setResultHandler { result -> onScanned(result.text) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startCamera()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCamera()
    }

    override var onScanned: (barcode: String) -> Unit = DoNothing1

    override fun setUpdateAction(action: Action) {
        onUpdateAction = action
    }

    override fun callUpdateAction() {
        onUpdateAction.run()
    }

    override fun getIntrinsicMinWidthInPx(containerHeight: Int) = 0

    override fun getIntrinsicMinHeightInPx(containerWidth: Int) = 0

}
