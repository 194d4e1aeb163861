/*
 * Activity that shows the invite screen through an InviteViewCarrier, starting with no gift
 * selected and with white status and navigation bars. The carrier's outward actions are
 * implemented here. An unauthorized result clears the task and opens AuthActivity_. Network or
 * server failures close the screen and show a long toast, logged at Debug level when enabled.
 * goToContacts launches ContactsActivity with the text to send. The carrier may also change the
 * navigation bar's elevation.
 */
package com.lanvovel.mellevo.ui.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.AuthActivity_
import com.lanvovel.mellevo.ui.invitefriend.contacts.ContactsActivity

import ic.android.application.BaseApplication
import ic.android.storage.res.strings.getResString
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.viewcarrier.CarrierActivity
import ic.util.log.LogLevel
import ic.util.log.Logger

class InviteActivity: CarrierActivity<InviteState>() {

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
        color = BaseApplication.instance.resources.getColor(R.color.white),
    )
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
        color = BaseApplication.instance.resources.getColor(R.color.white),
    )

    override fun initState() = InviteState(selectedGiftId = null)

    override fun initViewCarrier() = object : InviteViewCarrier() {

        override fun setDecorBottomElevationPx(elevationPx: Int) {
            // The whole mode is replaced to change elevation, so the white color has to be given
            // again.
            navigationBarDecorMode = ActivityDecorMode.Solid(
                color = BaseApplication.instance.resources.getColor(R.color.white),
                elevationPx = elevationPx,
            )
        }

        override fun onNotAuthorized() {
            // finishAffinity closes this activity and the ones beneath it in the task before the
            // auth screen starts.
            finishAffinity()
            val intent = Intent(this@InviteActivity, AuthActivity_::class.java)
            intent.putExtras(Bundle())
            this@InviteActivity.startActivity(intent)
        }

        override fun onNetworkFailure() {
            // The toast uses the application context because this activity is already finishing.
            finish()
            val text = getResString(R.string.connectionFailure)
            val logger = Logger.global
            // The check keeps the log text from being built when Debug logging is off.
            if (logger.isLogLevelEnabled(LogLevel.Debug)) {
                logger.implementLog(LogLevel.Debug, "showToast", "text: \"$text\"")
            }
            Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
        }

        override fun onServerError(message: String) {
            finish()
            val logger = Logger.global
            if (logger.isLogLevelEnabled(LogLevel.Debug)) {
                logger.implementLog(LogLevel.Debug, "showToast", "text: \"$message\"")
            }
            Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_LONG).show()
        }

        override fun goToContacts(textToSend: String) {
            startActivity(ContactsActivity.launchIntent(this@InviteActivity, textToSend))
        }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, InviteActivity::class.java)
            intent.putExtras(Bundle())
            context.startActivity(intent)
        }
    }
}
