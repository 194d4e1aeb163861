/*
 * Popup for a 3-D Secure invoice whose controller, built at construction, routes the page's
 * success and failure back to this popup's abstract onSuccess and onError.
 */
package com.lanvovel.mellevo.ui.payment.secure3d

import com.lanvovel.mellevo.model.Secure3dInvoice

import ic.gui.popup.Popup

abstract class Secure3dPopup(invoice: Secure3dInvoice) : Popup() {

    abstract fun onSuccess()

    abstract fun onError()

    override val viewController: Secure3dViewController = Secure3dViewController(
        invoice = invoice,
        onSuccess = { onSuccess() },
        onError = { onError() },
    )

}
