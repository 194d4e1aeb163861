/*
 * Adds a back-button action to an AbstractActivity's stacking actions as soon as the Task is
 * created, and the returned Task's cancel removes that same action. Any other activity throws
 * NotSupportedException.Runtime.
 */
package ic.android.ui.activity.ext

import android.app.Activity

import ic.android.ui.activity.AbstractActivity
import ic.base.throwables.NotSupportedException
import ic.design.task.Task

fun Activity.listenBackButton(onBackButton: () -> Unit): Task {
    if (this is AbstractActivity) return object : Task {

        private val impl = this@listenBackButton.impl

        init {
            impl.onBackButtonStackingActions.add(onBackButton)
        }

        override fun cancel() {
            impl.onBackButtonStackingActions.remove(onBackButton)
        }
    }
    else throw NotSupportedException.Runtime()
}
