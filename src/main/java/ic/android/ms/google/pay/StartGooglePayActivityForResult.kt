/*
 * Launches GooglePayActivity with the invoice packed into its extras under request code 0. The
 * outcome returns as a status bundle for handleGooglePayActivityResult.
 */
package ic.android.ms.google.pay

import android.app.Activity
import ic.android.ms.google.pay.invoice.GooglePayInvoice
import ic.android.ms.google.pay.invoice.ext.toBundle
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.util.bundle.Bundle
import utils.BundleKey

fun Activity.startGooglePayActivityForResult(invoice: GooglePayInvoice) =
    startActivityForResult(
        activityClass = GooglePayActivity::class.java,
        requestCode = 0,
        extras = Bundle(BundleKey.INVOICE.key to invoice.toBundle())
    )
