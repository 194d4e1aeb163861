/*
 * Declares navigation and activity-result handling for the purse transfer flow; the implementation
 * is supplied elsewhere. Payment and contacts each pair an Intent builder with a result decoder.
 * The caller launches the built intent, then passes the returned Bundle or Intent to the matching
 * handler, which reports the outcome through callbacks or a return value.
 */
package ua.mellevo.feature.purse.transfer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

public interface PurseTransferRouter {
    public fun toReceipt(context: Context, args: PurseTransferCompleteArgs)
    public fun paymentIntent(context: Context, args: PurseTransferCompleteArgs): Intent
    public fun paymentHandleResult(
        resultBundle: Bundle,
        onCanceled: () -> Unit,
        onNetworkFailure: () -> Unit,
        onPaymentError: (String?) -> Unit,
        onSuccess: (purseId: Long, success: Double) -> Unit
    )

    public fun contactsIntent(context: Context): Intent
    public fun contactsHandleResult(intent: Intent?): String?
    public fun toContactInvite(context: Context, phoneNumber: String)

    public fun complete(activity: Activity, args: PurseTransferCompleteArgs)

    public fun toMain(context: Context)
}
