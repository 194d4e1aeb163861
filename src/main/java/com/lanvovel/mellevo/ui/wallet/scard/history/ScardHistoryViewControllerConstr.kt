/*
 * Builds a ScardHistoryViewController from plain lambdas, so the activity can supply data getters
 * and navigation actions without subclassing it; crossinline allows the lambdas to be used inside
 * the anonymous object.
 */
package com.lanvovel.mellevo.ui.wallet.scard.history

import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction

inline fun ScardHistoryViewController(
    crossinline getScardNumber:         () ->                       String?,
    crossinline getFirstName:           () ->                       String?,
    crossinline getLastName:            () ->                       String?,
    crossinline closeAndGoToAuthorization : () ->                   Unit,
    crossinline goToScardInfo :         () ->                       Unit,
    crossinline goToTransaction :       (ScardTransaction) ->    Unit
) =
    object : ScardHistoryViewController() {
        // Narrowed to non-null with !!, so a missing scardNumber throws NullPointerException when
        // the controller reads it.
        override val scardNumber:
            String get() = getScardNumber()!!
        // Names stay nullable and pass through as given.
        override val firstName:
            String? get() = getFirstName()
        override val lastName:
            String? get() = getLastName()
        override fun closeAndGetToAuthorization() =
            closeAndGoToAuthorization()
        override fun goToScardInfo() =
            goToScardInfo()
        override fun goToTransaction(transaction: ScardTransaction) =
            goToTransaction(transaction)
    }
