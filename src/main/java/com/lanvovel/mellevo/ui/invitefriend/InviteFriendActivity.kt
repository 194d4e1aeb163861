/*
 * Hosts the invite-a-friend screen: the activity starts with no gift chosen, paints the status and
 * navigation bars solid white, and builds an InviteViewCarrier whose abstract hooks it fills with
 * Android actions. The carrier runs the screen and calls back here to change the navigation bar
 * elevation, hand over to authorization, close with a toast on network or server errors, or open
 * ContactsActivity with the gift text. The companion start method builds the intent and launches
 * the screen.
 */
package com.lanvovel.mellevo.ui.invitefriend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.invitefriend.contacts.ContactsActivity

import ic.android.app.thisApp
import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity
import ic.gui.dim.dp.screenDensityFactor

import ua.mellevo.common.log.logDebug

class InviteFriendActivity : CarrierActivity<InviteState>() {

    /**
     * With no selected gift here, InviteViewCarrier selects the first gift once the list loads.
     */
    override fun initState() = InviteState(
        selectedGiftId = null,
    )

    override fun initStatusBarDecorMode(): ActivityDecorMode = ActivityDecorMode.Solid(
        getResColorArgb(R.color.white),
    )

    override fun initNavigationBarDecorMode(): ActivityDecorMode = ActivityDecorMode.Solid(
        getResColorArgb(R.color.white),
    )

    override fun initViewCarrier() = object : InviteViewCarrier() {

        override fun setDecorBottomElevation(elevation: Float) {
            // Rebuilds the solid white navigation bar mode, converting the dp elevation to whole
            // pixels; for example 16f at a density factor of 2.0 gives 32 px, and infinite inputs
            // map to the Int extremes.
            navigationBarDecorMode = ActivityDecorMode.Solid(
                getResColorArgb(R.color.white),
                elevationPx = when (elevation) {
                    Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
                    Float.POSITIVE_INFINITY -> Int.MAX_VALUE
                    else -> (elevation * screenDensityFactor).toInt()
                },
            )
        }

        override fun onNotAuthorized() {
            // finishAffinity closes this activity and the ones below it in the task before the
            // auth screen starts, so back navigation does not lead to them.
            finishAffinity()
            startAuthActivity(
                this@InviteFriendActivity,
            )
        }

        override fun onNetworkFailure() {
            // The screen finishes first, and the toast uses the application context thisApp so it
            // can still show after this activity is gone.
            finish()
            val text = getResString(R.string.connectionFailure)
            logDebug { "text: \"$text\"" }
            Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
        }

        // The server's message is shown as given, in a long toast, after the screen closes.
        override fun onServerError(message: String) {
            finish()
            logDebug { "text: \"$message\"" }
            Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
        }

        override fun goToContacts(textToSend: String) {
            startActivity(
                ContactsActivity.launchIntent(
                    this@InviteFriendActivity,
                    textToSend = textToSend,
                ),
            )
        }

    }

    companion object {

        fun start(context: Context) {
            // The mode is fixed to AddToCurrentTask, so no task flags are added below, and the
            // extras bundle stays empty.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val extras = Bundle()
            context.logDebug("ActivityNavigation") {
                "${InviteFriendActivity::class.java.name} mode: $mode, extras: $extras"
            }
            val intent = Intent(context, InviteFriendActivity::class.java)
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
