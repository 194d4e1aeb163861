package ic.android.util.intent

import android.app.Activity

import ic.android.ui.activity.ext.nav.external.goToSendSms
import ic.struct.list.List

/**
 * Opens the messaging app with the recipients and the message filled in.
 */
fun goToSendSms(activity: Activity, phoneNumbers: List<String>, message: String) =
	activity.goToSendSms(phoneNumbers, message)
