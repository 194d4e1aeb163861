/*
 * Opens a screen showing an optional invitation error message, which travels as the "errorMessage"
 * intent extra from start to initViewCarrier.
 */
package com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink

import android.content.Context
import android.os.Bundle
import com.lanvovel.mellevo.R
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.startActivity
import ic.android.ui.viewcarrier.CarrierActivity

class InvitationErrorActivity : CarrierActivity.UnitState() {

    companion object {

        /**
         * Starts the screen without asking for a result, and a null message is passed through and
         * later shown as empty text.
         */
        fun start(
            context: Context,
            errorMessage: String?,
        ) = context.startActivity<InvitationErrorActivity>(
            "errorMessage" to errorMessage
        )
    }

    override fun initStatusBarDecorMode(): ActivityDecorMode = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    override fun initNavigationBarDecorMode(): ActivityDecorMode = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initViewCarrier(): InvitationErrorViewCarrier {
        val extras = intent?.extras ?: Bundle()
        // A missing extra gives null here rather than failing, and the carrier reads this captured
        // value.
        val intentErrorMessage = extras.getString("errorMessage")
        return object : InvitationErrorViewCarrier() {
            override val errorMessage: String? get() = intentErrorMessage
            override fun closeDialog() {
                // Closing only finishes the activity and sets no result.
                finish()
            }
        }
    }
}
