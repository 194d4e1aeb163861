/*
 * Builds a ScardInfoViewController that passes each property read and action to the given lambdas,
 * calling them again on every access instead of caching.
 */
package com.lanvovel.mellevo.ui.wallet.scard.info

internal inline fun ScardInfoViewController(
    crossinline getFirstName: () -> String?,
    crossinline getLastName: () -> String?,
    crossinline getScardNumber: () -> String?,
    crossinline closeAndGoToAuthorization: () -> Unit,
    crossinline goToScardHistory: () -> Unit,
    crossinline closeDueToError: () -> Unit
): ScardInfoViewController = object : ScardInfoViewController() {
    // Unlike the names, the card number must be present: a null from the lambda throws
    // NullPointerException here.
    override val scardNumber: String get() = getScardNumber.invoke()!!
    override val firstName: String? get() = getFirstName.invoke()
    override val lastName: String? get() = getLastName.invoke()
    override fun closeAndGetToAuthorization() = closeAndGoToAuthorization.invoke()
    override fun goToScardHistory() = goToScardHistory.invoke()
    override fun closeDueToError() = closeDueToError.invoke()
}
