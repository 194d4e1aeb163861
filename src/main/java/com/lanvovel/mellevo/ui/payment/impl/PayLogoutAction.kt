/*
 * Runs on the UI thread after an authorization failure. It finishes its own task if the ref is
 * set, then logs out and goes to authentication, but only while the scope is open.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

internal class PayLogoutAction(
    private val task: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val activity: PaymentActivity,
) : Action {

    override fun run() {
        task.element?.let { scope.notifyTaskFinished(it) }
        if (scope.isOpen) {
            activity.logoutAndGoToAuth()
        }
    }

}
