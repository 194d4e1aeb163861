/*
 * Starts an email composer addressed to one or more recipients, with an optional subject and body.
 * The single-address overload wraps the address in a list and delegates.
 */
package ic.android.util.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import ic.struct.collection.Collection
import ic.struct.collection.ext.copy.copyToKotlinMutableList
import ic.struct.list.fromarray.ListFromArray

fun Context.goToSendEmail(
	emailAddresses: Collection<String>,
	subject: String = "",
	text: String = ""
) {
	startActivity(
		Intent(Intent.ACTION_SENDTO).apply {
			// ACTION_SENDTO with the mailto: scheme limits the choice to email apps, and the
			// recipients go into EXTRA_EMAIL as a String array.
			data = Uri.parse("mailto:")
			putExtra(Intent.EXTRA_EMAIL, emailAddresses.copyToKotlinMutableList().toTypedArray())
			putExtra(Intent.EXTRA_SUBJECT, subject)
			putExtra(Intent.EXTRA_TEXT, text)
		}
	)
}

fun Context.goToSendEmail(
	emailAddress: String,
	subject: String = "",
	text: String = ""
) {
	goToSendEmail(
		emailAddresses = ListFromArray(arrayOf(emailAddress)),
		subject = subject,
		text = text
	)
}
