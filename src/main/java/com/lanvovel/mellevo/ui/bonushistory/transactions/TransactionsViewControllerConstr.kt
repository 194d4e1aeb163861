/*
 * Builds a TransactionsViewController whose goToAuthorization runs the given lambda.
 */
package com.lanvovel.mellevo.ui.bonushistory.transactions

internal fun TransactionsViewController(

    goToAuthorization: () -> Unit,

): TransactionsViewController = object : TransactionsViewController() {
    override fun goToAuthorization() = goToAuthorization.invoke()
}
