/*
 * Finishes the referenced task and then, only if the scope is still open, logs the user out and
 * goes to the auth screen.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import kotlin.jvm.internal.Ref

class PayMethodLogoutAction(
    private val task: Ref.ObjectRef<Task>,
    private val scope: TaskScope,
    private val activity: PaymentActivity,
) : Action {
    override fun run() {
        // An empty Ref is skipped here instead of throwing.
        task.element?.let(scope::notifyTaskFinished)

        // The task is finished even when a closed scope suppresses the navigation.
        if (scope.isOpen) {
            activity.logoutAndGoToAuth()
        }
    }
}
