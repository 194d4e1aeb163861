package com.lanvovel.mellevo.ui.invitefriend.contacts

import android.Manifest
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth

import ic.android.app.thisApp
import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.permissions.requestPermission
import ic.android.ui.viewcarrier.CarrierActivity

import ua.mellevo.common.log.logDebug

/**
 * The user's contacts, to send an invitation text to the selected ones by SMS, or, in
 * single-select mode, to pick one phone number that is returned as the result.
 */
class ContactsActivity : CarrierActivity.UnitState() {

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    private val viewCarrier by lazy { ContactsViewCarrier(
        getMessageToSend = { intent.getStringExtra(EXTRA_TEXT_TO_SEND) ?: "" },
        provideIsSingleSelect = { intent.getBooleanExtra(EXTRA_IS_SINGLE_SELECT, false) },
        // The answer comes to onPermissionGranted or onPermissionDenied.
        requestContactsPermissions = { requestPermission(Manifest.permission.READ_CONTACTS) },
        onNotAuthorized = { logoutAndGoToAuth() },
        onNetworkFailure = {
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
    ) }

    override fun initViewCarrier() = viewCarrier

    override fun onPermissionGranted() = viewCarrier.onPermissionsGranted()

    /** Without the contacts there is nothing to show. */
    override fun onPermissionDenied() = finish()

    companion object {

        private const val EXTRA_TEXT_TO_SEND = "textToSend"
        private const val EXTRA_IS_SINGLE_SELECT = "isSingleSelect"
        private const val EXTRA_SELECTED_PHONE = "selectedPhone"

        fun launchIntent(context: Context, textToSend: String): Intent =
            Intent(context, ContactsActivity::class.java).putExtra(EXTRA_TEXT_TO_SEND, textToSend)

        fun launchIntentForSingleSelect(context: Context): Intent =
            Intent(context, ContactsActivity::class.java).putExtra(EXTRA_IS_SINGLE_SELECT, true)

        fun createSelectPhoneResultIntent(normalizedPhoneNumber: String): Intent =
            Intent().putExtra(EXTRA_SELECTED_PHONE, normalizedPhoneNumber)

        /** The phone number picked in single-select mode, or null when none was. */
        fun parseSelectPhoneResult(intent: Intent?): String? = intent?.getStringExtra(EXTRA_SELECTED_PHONE)

    }

}
