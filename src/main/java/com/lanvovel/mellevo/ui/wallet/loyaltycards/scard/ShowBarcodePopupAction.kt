/*
 * An Action that reports the referenced task as finished and, while the scope is still open, opens
 * a popup over the controller's Activity showing the given barcode magnified as a QR code.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import android.app.Activity

import com.lanvovel.mellevo.ui.common.magnifiedbarcode.MagnifiedBarCodePopupViewController

import ic.android.system.screenDensityFactor
import ic.android.ui.popup.activity.openPopup
import ic.android.ui.view.scope.AndroidViewScope
import ic.android.util.barcodes.BarcodeFormat
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

class ShowBarcodePopupAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val controller: ScardViewController,
    private val barCode: String,
) : Action {

    override fun run() {
        // A null reference skips the notification, but the popup can still open.
        task.element?.also { scope.notifyTaskFinished(it) }
        if (scope.isOpen) {
            // The environment context is cast to Activity; any other context type makes this throw
            // ClassCastException.
            val activity = controller.environment.context as Activity
            val barcodeFormat = BarcodeFormat.Qr
            val onClosed: () -> Unit = {}
            val controllerConstr = MagnifiedBarCodePopupViewController(barCode, barcodeFormat)
            // 64 is multiplied by screenDensityFactor and truncated toward zero; for example, a
            // factor of 2.75 gives 176.
            val px = (64 * screenDensityFactor).toInt()
            val popup = activity.openPopup(controllerConstr, Unit, true, 0x40000000, px, onClosed)
            val close: () -> Unit = { popup.cancel() }
        }
    }
}
