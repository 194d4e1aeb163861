/*
 * Opens an SMS composer addressed to several numbers, with the message body pre-filled.
 */
package ic.android.ui.activity.ext.nav.external

import android.content.Context
import android.content.Intent
import android.net.Uri

import ic.struct.list.List
import ic.struct.list.ext.concat

fun Context.goToSendSms(
    phoneNumbers: List<String>,
    message: String
) {
    val intent = Intent(Intent.ACTION_SENDTO)
    // Numbers are joined with ';', so ["111","222"] gives "smsto:111;222".
    intent.data = Uri.parse("smsto:${phoneNumbers.concat(separator = ';')}")
    intent.putExtra(
        "sms_body",
        message
    )
    startActivity(intent)
}
