/*
 * Shows a yes/no dialog with an optional title that cannot be cancelled. Each button dismisses the
 * dialog and then runs its own callback.
 */
package ic.android.ui.alert

import android.app.Activity
import android.app.AlertDialog

import ic.android.ui.activity.AbstractActivity

fun Activity.showAlert(
    title: String? = null,
    message: String,
    yesButtonText: String,
    onClickYes: () -> Unit,
    noButtonText: String,
    onClickNo: () -> Unit
) {
    val builder = AlertDialog.Builder(this).apply {
        if (title != null) {
            setTitle(title)
        }
        setMessage(message)
        // Back presses and touches outside do not close the dialog, so only the two buttons reach
        // the cancel listener below that releases deferFinish.
        setCancelable(false)
        setPositiveButton(yesButtonText) { di, _ ->
            di.cancel()
            onClickYes()
        }
        setNegativeButton(noButtonText) { di, _ ->
            di.cancel()
            onClickNo()
        }
        setOnCancelListener {
            if (this@showAlert is AbstractActivity) {
                undeferFinish()
            }
        }
    }
    val dialog = builder.create()
    // This is paired with undeferFinish in the cancel listener. Both buttons call cancel(), so
    // whichever button is pressed releases the deferral once.
    if (this is AbstractActivity) {
        deferFinish()
    }
    dialog.show()
}
