package ic.android.util.intent

import android.app.Activity

import ic.android.ui.activity.ext.nav.external.openPhoneDialer

/**
 * Opens the dialer with the number typed in, as openPhoneDialer.
 */
fun Activity.goToPhoneDialer(phoneNumber: String) = openPhoneDialer(phoneNumber)
