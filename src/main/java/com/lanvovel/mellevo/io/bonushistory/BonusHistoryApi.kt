/*
 * Declares how bonus history is fetched: a list of bonus transactions, or the itemised details of
 * one transaction. Each call reports its outcome through separate callbacks for finish, not
 * authorized, network failure, server error with a message, and success, and returns a Cancelable
 * handle that may be null.
 */
package com.lanvovel.mellevo.io.bonushistory

import com.lanvovel.mellevo.model.BonusTransaction
import ic.interfaces.cancelable.Cancelable
import ic.struct.list.List

interface BonusHistoryApi {

    fun getBonusHistory(
        onFinish: () -> (Unit),
        onNotAuthorized: () -> (Unit),
        onNetworkFailure: () -> (Unit),
        onServerError: (String) -> (Unit),
        onSuccess: (List<BonusTransaction>) -> (Unit),
    ): Cancelable?

    fun getBonusTransactionDetails(
        transaction: BonusTransaction,
        onFinish: () -> (Unit),
        onNotAuthorized: () -> (Unit),
        onNetworkFailure: () -> (Unit),
        onServerError: (String) -> (Unit),
        onSuccess: (BonusTransaction.Details) -> (Unit)
    ): Cancelable?
}
