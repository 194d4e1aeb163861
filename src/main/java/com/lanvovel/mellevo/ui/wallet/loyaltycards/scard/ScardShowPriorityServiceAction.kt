/*
 * UI-thread action that reports its task finished and, if the scope is open, shows the
 * priority-service selection popup. The popup gets the loaded services, the card's current
 * priority service and a callback tied to the controller and this card state.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

import android.app.Activity
import com.lanvovel.mellevo.model.scard.ScardService
import com.lanvovel.mellevo.ui.wallet.levelcard.WalletCardsItem
import com.lanvovel.mellevo.ui.wallet.scard.selectpriorityservice.showSelectPriorityServicePopup
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.ifaces.action.Action
import ic.struct.list.List
import kotlin.jvm.internal.Ref

internal class ScardShowPriorityServiceAction(
    private val taskRef: Ref.ObjectRef<Task?>,
    private val scope: TaskScope,
    private val controller: ScardViewController,
    private val services: List<ScardService>,
    private val state: WalletCardsItem.Scard
): Action {
    override fun run() {
        taskRef.element?.let(scope::notifyTaskFinished)
        if (scope.isOpen()) {
            showSelectPriorityServicePopup(
                controller.environment.context as Activity,
                services,
                state.scard.priorityService,
                ScardSelectPriorityServiceCallback(
                    controller = controller,
                    state      = state
                )
            )
        }
    }
}
