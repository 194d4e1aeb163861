/*
 * Declares the navigation and payment hooks that the refill screen uses, leaving each destination
 * to the implementation.
 */
package ua.mellevo.feature.purse.refill

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

interface PurseRefillRouter {

    fun toReceipt(context: Context, args: PurseRefillCompleteArgs)

    fun toContacts(context: Context)

    fun toMain(context: Context, errorMessage: String?)

    fun paymentIntent(context: Context, args: PurseRefillCompleteArgs): Intent

    /**
     * Maps a payment result Bundle onto one of the outcome callbacks; success reports the payment
     * id and amount.
     */
    fun paymentHandleResult(
        resultBundle: Bundle,
        onCanceled: () -> Unit,
        onNetworkFailure: () -> Unit,
        onPaymentError: (errorCode: String?) -> Unit,
        onSuccess: (paymentId: Long, amount: Double) -> Unit,
    )

    fun complete(activity: Activity, args: PurseRefillCompleteArgs)
}
