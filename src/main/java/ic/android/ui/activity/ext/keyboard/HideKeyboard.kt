/*
 * Hides the soft keyboard, with a guard for an AbstractActivity. If its impl reports the keyboard
 * hidden, the call returns. Otherwise it stores a keyboardHidingTask, which a runnable posted to
 * globalHandler clears later. Cancelling that task stops the reset.
 */
package ic.android.ui.activity.ext.keyboard

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.ext.contentViewOrNull
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import kotlin.jvm.internal.Ref
import ua.mellevo.common.log.logDebug

fun Activity.hideKeyboard() {
    if (this is AbstractActivity) {
        // A hide already in progress is only logged; the input method calls below still run.
        if (impl.keyboardHidingTask == null) {
            if (impl.isKeyboardShown) {
                logDebug("ActivityImpl") { "$this hideKeyboard Keyboard shown. Hiding keyboard." }

                val impl = impl

                // The flag is shared by the posted runnable and the task, so cancel() can stop the
                // later reset.
                val isCanceled = Ref.BooleanRef()

                globalHandler.post(object: Runnable {
                    override fun run() {
                        // Reads impl again through the activity, not the local copy made above.
                        if (!isCanceled.element) (this@hideKeyboard as AbstractActivity).impl.keyboardHidingTask = null
                    }
                })

                // Cancelling prevents the posted reset of the hiding task
                impl.keyboardHidingTask = object : Task {
                    override fun cancel() {
                        isCanceled.element = true
                    }
                }
            }
            else {
                logDebug("ActivityImpl") { "$this hideKeyboard Keyboard is already hidden." }
                return
            }
        }
        else logDebug("ActivityImpl") { "$this hideKeyboard Keyboard hiding is already in action." }
    }
    else logDebug("ActivityImpl") { "$this hideKeyboard Previous keyboard state is unknown. Hiding keyboard." }

    // Non-AbstractActivity callers reach here with no state check.
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    inputMethodManager.toggleSoftInput(0, 2)

    inputMethodManager.toggleSoftInput(0, 1)

    // contentViewOrNull must be non-null here, or the !! throws.
    inputMethodManager.hideSoftInputFromWindow(contentViewOrNull!!.windowToken, 0)
}
