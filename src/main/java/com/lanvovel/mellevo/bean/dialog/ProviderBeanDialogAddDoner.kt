package com.lanvovel.mellevo.bean.dialog

import android.app.AlertDialog

import com.lanvovel.mellevo.bean.core.Bean

/**
 * A message dialog with one button that closes it.
 */
open class ProviderBeanDialogAddDoner : Bean() {

    fun initAddDialog(text: String) {
        AlertDialog.Builder(activity)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
