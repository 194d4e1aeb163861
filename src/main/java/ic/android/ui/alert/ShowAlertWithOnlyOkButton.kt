/*
 * Shows a message dialog with a single OK button that cannot be cancelled. For an
 * AbstractActivity, finishing is deferred while the dialog is open.
 */
package ic.android.ui.alert

import android.app.Activity
import android.app.AlertDialog

import ic.android.ui.activity.AbstractActivity

fun Activity.showAlert(
    message: String
) {
    val builder = AlertDialog.Builder(this).apply {
        setMessage(message)
        setCancelable(false)
        setPositiveButton(resources.getString(android.R.string.ok)) { di, _ ->
            di.cancel()
        }
        // OK calls cancel(), so this listener is the place where the deferral set up by
        // deferFinish is released.
        setOnCancelListener {
            if (this@showAlert is AbstractActivity) {
                undeferFinish()
            }
        }
    }
    val dialog = builder.create()
    if (this is AbstractActivity) {
        deferFinish()
    }
    dialog.show()
}
