/*
 * Opens an email composer with recipients, subject and body pre-filled. The single-address
 * overload wraps the address in a list and delegates to the collection overload, which builds the
 * intent.
 */
package ic.android.ui.activity.ext.nav.external

import android.content.Context
import android.content.Intent
import android.net.Uri

import ic.struct.collection.Collection
import ic.struct.collection.ext.copy.copyToList
import ic.struct.list.fromarray.ListFromArray

fun Context.openEmailSender(
    emailAddresses: Collection<String>,
    subject: String = "",
    text: String = ""
) {
    val intent = Intent(
        Intent.ACTION_SENDTO,
        Uri.parse("mailto:")
    )
    val list = emailAddresses.copyToList()
    intent.putExtra(
        Intent.EXTRA_EMAIL,
        Array(list.length.toInt()) { index -> list.get(index.toLong()) }
    )
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(intent)
}

fun Context.openEmailSender(
    emailAddress: String,
    subject: String = "",
    text: String = ""
) {
    openEmailSender(
        ListFromArray(arrayOf(emailAddress), true),
        subject,
        text
    )
}
