/*
 * Hosts the contacts invite screen: an anonymous ContactsViewCarrier supplies the content, and the
 * activity answers its callbacks. start passes the message to send as an intent extra, which the
 * carrier reads back through messageToSend. An unauthorized response closes this task's stack and
 * opens the auth screen, while network and server failures close the screen with a toast. Contact
 * permission requests go through the activity; a grant is passed back to the same carrier, and a
 * denial closes the screen.
 */
package com.lanvovel.mellevo.ui.invite.contacts

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.AuthActivity_

import ic.android.application.BaseApplication
import ic.android.storage.res.strings.getResString
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle
import ic.util.log.LogLevel
import ic.util.log.Logger

class ContactsActivity : CarrierActivity.UnitState<ContactsViewCarrier, Unit>() {


    companion object {

        /**
         * Stores the message under the "messageToSend" key, the same key viewCarrier reads, then
         * starts the screen from the given context.
         */
        fun start(
            context: Context,
            messageToSend: String
        ) {
            val extras = Bundle(
                "messageToSend" to messageToSend
            )
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val intent = Intent(context, ContactsActivity::class.java)
            if (mode == StartActivityMode.StartInNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            intent.putExtras(extras)
            context.startActivity(intent)
        }

    }


    // =================
    // View carrier

    override fun initStatusBarDecorMode() =
        ActivityDecorMode.Solid(
            color = BaseApplication.instance.resources.getColor(R.color.white)
        )

    /**
     * The navigation bar uses the same solid white from the color resources as the status bar.
     */
    override fun initNavigationBarDecorMode() =
        ActivityDecorMode.Solid(
            color = BaseApplication.instance.resources.getColor(R.color.white),
        )

    val viewCarrier = object : ContactsViewCarrier() {

        // The !! throws when the activity was started without the extra, so it has to be launched
        // through start.
        override val messageToSend get() = (intent.extras ?: Bundle()).getString("messageToSend")!!

        override fun onNotAuthorized() {
            // finishAffinity runs before the auth screen starts, so the screens of this task below
            // the current one are closed and not left behind it.
            finishAffinity()
            val context: Context = this@ContactsActivity
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val intent = Intent(context, AuthActivity_::class.java)
            if (mode == StartActivityMode.StartInNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            intent.putExtras(Bundle())
            context.startActivity(intent)
        }

        // The toast uses the application instance, so it can still show after this activity has
        // finished.
        override fun onNetworkFailure() {
            finish()
            val text = getResString(R.string.connectionFailure)
            val logger = Logger.global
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

        // The answer comes back through onPermissionGranted or onPermissionDenied below.
        override fun requestContactsPermissions() {
            requestPermission(Manifest.permission.READ_CONTACTS)
        }

    }

    /**
     * The same instance is returned, so the permission result reaches the carrier that asked for
     * it.
     */
    override fun initViewCarrier() = viewCarrier

    // =================
    // Permission

    override fun onPermissionGranted() {
        // Passes the grant back to the carrier so it can go on with the contacts.
        viewCarrier.onPermissionsGranted()
    }

    /**
     * Without the permission the screen has nothing to show, so it closes.
     */
    override fun onPermissionDenied() {
        finish()
    }
}
