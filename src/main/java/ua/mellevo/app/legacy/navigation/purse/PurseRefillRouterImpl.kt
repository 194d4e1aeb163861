/*
 * Carries out the navigation of the purse refill flow on Android. It starts the receipt, contacts,
 * main and payment screens, and it turns the payment screen's result bundle into the caller's
 * callbacks. complete shows the receipt first and then finishes the given activity, so that
 * activity leaves the back stack.
 */
package ua.mellevo.app.legacy.navigation.purse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.ui.invitefriend.contacts.ContactsActivity
import com.lanvovel.mellevo.ui.main.MainActivity
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import ua.mellevo.feature.purse.refill.PurseRefillCompleteArgs
import ua.mellevo.feature.purse.refill.PurseRefillRouter
import ua.mellevo.feature.purse.refill.receipt.PurseRefillReceiptComposeActivity

class PurseRefillRouterImpl : PurseRefillRouter {

    override fun toReceipt(context: Context, args: PurseRefillCompleteArgs) {
        PurseRefillReceiptComposeActivity.start(
            context = context,
            orderNumber = args.orderNumber,
            purseName = args.purseName,
            quantity = args.quantity,
            amount = args.amount,
            discount = args.discount,
            finalAmount = args.finalAmount,
        )
    }

    override fun toContacts(context: Context) {
        // Started with plain startActivity, so no selection comes back through this router.
        context.startActivity(ContactsActivity.launchIntentForSingleSelect(context))
    }

    /**
     * Clears the task, so MainActivity is the only screen left; a given error is shown as a toast.
     */
    override fun toMain(context: Context, errorMessage: String?) {
        // The toast is raised first, from the given context, before the task is cleared.
        errorMessage?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK, which also lets a context that is
        // not an activity start the screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    /**
     * The created order is paid through the common payment screen, without bonuses, for its final
     * amount.
     */
    override fun paymentIntent(context: Context, args: PurseRefillCompleteArgs): Intent =
        PaymentActivity.launchIntent(
            context = context,
            toEnableBonusPayment = false,
            order = PayableOrder(id = args.orderNumber, amountUah = args.finalAmount),
            paymentOrigin = null,
        )

    override fun paymentHandleResult(
        resultBundle: Bundle,
        onCanceled: () -> Unit,
        onNetworkFailure: () -> Unit,
        onPaymentError: (errorCode: String?) -> Unit,
        onSuccess: (paymentId: Long, amount: Double) -> Unit,
    ) {
        // Only the success callback is adapted: the returned order is unpacked into its id and
        // amountUah. The other callbacks pass through unchanged.
        PaymentActivity.handleResult(
            resultBundle = resultBundle,
            onCanceled = onCanceled,
            onNetworkFailure = onNetworkFailure,
            onPaymentError = onPaymentError,
            onSuccess = { order -> onSuccess(order.id, order.amountUah) },
        )
    }

    override fun complete(activity: Activity, args: PurseRefillCompleteArgs) {
        // The receipt is started while this activity is still alive. Finishing it afterwards
        // removes it, so back from the receipt skips it.
        toReceipt(activity, args)
        activity.finish()
    }
}
