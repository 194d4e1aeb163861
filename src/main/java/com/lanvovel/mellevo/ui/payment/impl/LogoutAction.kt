/*
 * On the UI thread, finishes its task in the scope and, only while the scope is open, calls
 * logoutAndGoToAuth on the payment activity.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.payment.PaymentActivity

import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action

import kotlin.jvm.internal.Ref

internal class LogoutAction(
    private val scope: TaskScope,
    private val activity: PaymentActivity,
    private val task: Ref.ObjectRef<Task?>,
) : Action {
    override fun run() {
        // A null ref means the task was not stored yet; the notice is then skipped, not thrown.
        task.element?.let(scope::notifyTaskFinished)
        if (scope.isOpen) activity.logoutAndGoToAuth()
    }
}
