/*
 * Hosts CouponsViewCarrier between white status and navigation bars. Failures reported by the
 * carrier close the screen and show a long toast. An unauthorized answer logs out and goes to
 * authorization. start opens the screen from any Context.
 */
package com.lanvovel.mellevo.ui.coupons

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.invitefriend.InviteFriendActivity

import ic.android.app.thisApp
import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity

import ua.mellevo.common.log.logDebug

/**
 * The user's coupons: achievements, chances, counters and coupons, or an invitation to invite a
 * friend when there are none.
 */
class CouponsActivity : CarrierActivity.UnitState() {

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    /**
     * Both failure callbacks finish the screen first. onServerError shows the server's message as
     * it is, while onNetworkFailure shows the connectionFailure string.
     */
    override fun initViewCarrier() = CouponsViewCarrier(
        onNotAuthorized = { logoutAndGoToAuth() },
        onNetworkFailure = {
            // The screen closes before the toast shows, so the toast uses thisApp.
            finish()
            val text = getResString(R.string.connectionFailure)
            logDebug { "text: \"$text\"" }
            Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
        },
        onServerError = { message ->
            finish()
            logDebug { "text: \"$message\"" }
            Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
        },
        goToInviteFriend = { InviteFriendActivity.start(this) },
    )

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // With AddToCurrentTask the intent gets no task flags and joins the caller's task.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            // The extras bundle stays empty; it is only logged and attached to the intent.
            val extras = Bundle()
            context.logDebug("ActivityNavigation") { "${CouponsActivity::class.java.name} mode: $mode, extras: $extras" }
            val intent = Intent(context, CouponsActivity::class.java)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                StartActivityMode.StartInNewTask -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            }
            intent.putExtras(extras)
            context.startActivity(intent)
        }

    }

}
