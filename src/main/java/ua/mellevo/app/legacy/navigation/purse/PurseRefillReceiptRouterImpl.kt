package ua.mellevo.app.legacy.navigation.purse

import android.content.Context
import android.content.Intent
import com.lanvovel.mellevo.ui.main.MainActivity
import ua.mellevo.feature.purse.refill.receipt.PurseRefillReceiptRouter

class PurseRefillReceiptRouterImpl : PurseRefillReceiptRouter {

    /**
     * Clears the task, so MainActivity is the only screen left after the receipt.
     */
    override fun navigateToMain(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }
}
