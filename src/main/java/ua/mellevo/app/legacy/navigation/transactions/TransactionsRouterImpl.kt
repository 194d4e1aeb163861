package ua.mellevo.app.legacy.navigation.transactions

import android.app.Activity
import com.lanvovel.mellevo.ui.wallet.purse.info.PurseInfoActivity
import ua.mellevo.feature.transactions.history.TransactionsRouter

class TransactionsRouterImpl : TransactionsRouter {

    /**
     * Opens the litre wallet info screen, not from the wallet (the way PurseInfoActivity opens
     * this history).
     */
    override fun toInfo(activity: Activity) {
        PurseInfoActivity.start(activity, fromWallet = false)
    }
}
