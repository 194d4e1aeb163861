/*
 * Declares the bonus history operations: fetching the transaction list and fetching one
 * transaction's line items. Results come back through callbacks for success, a server error
 * message, network failure, not authorized and onFinish. Each call returns a Cancelable that may
 * be null.
 */
package com.lanvovel.mellevo.io.bonuses.history

import com.lanvovel.mellevo.model.bonuses.BonusTransaction
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List

interface BonusHistoryApi {
    fun getBonusHistory(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (List<BonusTransaction>) -> Unit,
    ): Cancelable?
    fun getBonusTransactionDetails(
        transaction: BonusTransaction,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (BonusTransaction.Details) -> Unit,
    ): Cancelable?
}
