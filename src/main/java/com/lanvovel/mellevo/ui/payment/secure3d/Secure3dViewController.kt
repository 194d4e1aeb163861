/*
 * Controller that holds the invoice and builds the 3-D Secure web view, which reads the invoice
 * URL and reports the outcome through onSuccess or onError.
 */
package com.lanvovel.mellevo.ui.payment.secure3d

import com.lanvovel.mellevo.model.Secure3dInvoice
import com.lanvovel.mellevo.ui.payment.secure3d.view.Secure3dView

import ic.gui.control.ViewController
import ic.gui.view.group.stack.StackView

abstract class Secure3dViewController(val invoice: Secure3dInvoice) : ViewController() {

    abstract fun onSuccess()

    abstract fun onError()

    override fun initView(): StackView = Secure3dView()

}
