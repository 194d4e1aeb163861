/*
 * Logs the text at debug level and shows it as a long toast against the app context, and the Int
 * overload resolves a string resource first.
 */
package ic.android.ui.toast

import android.widget.Toast

import ic.android.app.thisApp
import ic.android.storage.res.getResString

import ua.mellevo.common.log.logDebug

fun showToast(text: String) {

    logDebug { "text: \"$text\"" }

    Toast.makeText(
        thisApp,
        text,
        Toast.LENGTH_LONG
    ).show()

}

fun showToast(textResId: Int) {

    val text = getResString(textResId)

    logDebug { "text: \"$text\"" }

    Toast.makeText(
        thisApp,
        text,
        Toast.LENGTH_LONG
    ).show()

}
