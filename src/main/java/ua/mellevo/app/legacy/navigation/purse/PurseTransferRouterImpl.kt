/*
 * Sends purse transfer flows to existing app screens. toMain restarts the app at MainActivity, and
 * the contacts pair builds a single-select contact picker intent and reads the chosen phone number
 * back from its result.
 */
package ua.mellevo.app.legacy.navigation.purse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.ui.invitefriend.InviteFriendActivity
import com.lanvovel.mellevo.ui.invitefriend.contacts.ContactsActivity
import com.lanvovel.mellevo.ui.main.MainActivity
import ua.mellevo.feature.purse.transfer.PurseTransferCompleteArgs
import ua.mellevo.feature.purse.transfer.PurseTransferRouter

class PurseTransferRouterImpl : PurseTransferRouter {

    override fun toReceipt(context: Context, args: PurseTransferCompleteArgs) {
        TODO("Not yet implemented")
    }

    override fun complete(activity: Activity, args: PurseTransferCompleteArgs) {
        TODO("Not yet implemented")
    }

    override fun paymentIntent(context: Context, args: PurseTransferCompleteArgs): Intent {
        TODO("Not yet implemented")
    }

    override fun paymentHandleResult(
        resultBundle: Bundle,
        onCanceled: () -> Unit,
        onNetworkFailure: () -> Unit,
        onPaymentError: (cause: String?) -> Unit,
        onSuccess: (bassistPaymentId: Long, amount: Double) -> Unit,
    ) {
        TODO("Not yet implemented")
    }

    override fun toMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task before
        // MainActivity starts, so back does not lead into the transfer flow. NEW_TASK also allows
        // starting from a context that is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    override fun toContactInvite(context: Context, phoneNumber: String) {
        InviteFriendActivity.start(context)
    }

    override fun contactsIntent(context: Context): Intent {
        // Pairs with contactsHandleResult: the caller launches this intent and hands the returned
        // data to that method.
        return ContactsActivity.launchIntentForSingleSelect(context)
    }

    override fun contactsHandleResult(intent: Intent?): String? {
        // The intent is nullable, so a result without data can be passed straight through; the
        // phone number comes back as a nullable String.
        return ContactsActivity.parseSelectPhoneResult(intent)
    }

}
