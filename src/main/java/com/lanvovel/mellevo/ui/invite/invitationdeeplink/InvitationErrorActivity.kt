/*
 * Displays an error message for a failed invitation link on a white screen and closes when the
 * user dismisses it. start puts the message under the "errorMessage" extra, and initViewCarrier
 * reads it back from that key for the view carrier. Nothing is returned to the caller.
 */
package com.lanvovel.mellevo.ui.invite.invitationdeeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle

class InvitationErrorActivity: CarrierActivity.UnitState() {

    companion object {
        fun start(context: Context, errorMessage: String?) {
            val extras = Bundle(
                "errorMessage" to errorMessage
            )
            // The chosen mode decides whether the new-task flags below are added.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val intent = Intent(context, InvitationErrorActivity::class.java)
            // Only a new-task start needs extra flags
            if (mode != StartActivityMode.AddToCurrentTask && mode == StartActivityMode.StartInNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            // A null errorMessage is still stored under the key and reads back as null.
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }

    override fun initStatusBarDecorMode(): ActivityDecorMode = ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))
    override fun initNavigationBarDecorMode(): ActivityDecorMode = ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))

    /**
     * Falling back to an empty Bundle makes getString return null instead of throwing when no
     * extras were passed.
     */
    override fun initViewCarrier(): InvitationErrorViewCarrier = InvitationErrorViewCarrier(
        errorMessage = (intent.extras ?: Bundle()).getString("errorMessage")
    ) {
        finish()
    }
}
