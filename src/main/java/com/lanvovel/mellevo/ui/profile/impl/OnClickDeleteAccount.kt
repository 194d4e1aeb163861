/*
 * Asks the user to confirm account deletion in a dialog that the back key or an outside touch
 * cannot dismiss. Delete runs performDeleteAccount and Cancel does nothing more, but both buttons
 * first call cancel(), so the cancel listener fires on either choice. deferFinish is called before
 * the dialog is shown, and undeferFinish in that listener pairs with it.
 */
package com.lanvovel.mellevo.ui.profile.impl

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.lanvovel.mellevo.R
import ic.android.storage.res.getResString
import ic.android.ui.activity.AbstractActivity

fun onClickDeleteAccount(activity: Activity) = run {

    val title: String? = getResString(R.string.deleteAccountTitle)
    val body: String? = getResString(R.string.deleteAccountBody)
    val actionPositive: String? = getResString(R.string.delete)
    val actionNegative: String? = getResString(R.string.cancel)

    val builder = AlertDialog.Builder(activity)
    // The title is set only when the string resolves, while the message is passed even if it is
    // null.
    if (title != null) builder.setTitle(title)
    builder.setMessage(body)
    builder.setCancelable(false)
    builder.setPositiveButton(actionPositive, object : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.cancel()
            activity.performDeleteAccount()
        }
    })
    builder.setNegativeButton(actionNegative, object : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.cancel()
        }
    })
    builder.setOnCancelListener(object : DialogInterface.OnCancelListener {
        override fun onCancel(di: DialogInterface) {
            if (activity is AbstractActivity) activity.undeferFinish()
        }
    })
    val dialog: AlertDialog = builder.create()
    // Runs before show() so its pairing with the cancel listener's undeferFinish is in place
    // whichever button is pressed.
    if (activity is AbstractActivity) activity.deferFinish()
    dialog.show()
}
