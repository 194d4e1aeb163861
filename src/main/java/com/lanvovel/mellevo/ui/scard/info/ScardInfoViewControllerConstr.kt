/*
 * Factory named after the class that returns an anonymous ScardInfoViewController whose three
 * abstract hooks just call the given lambdas; crossinline allows them to be called inside the
 * object.
 */
package com.lanvovel.mellevo.ui.scard.info

inline fun ScardInfoViewController(
    crossinline closeAndGoToAuthorization: () -> Unit,
    crossinline goToScardHistory: () -> Unit,
    crossinline closeDueToError: () -> Unit,
) = object : ScardInfoViewController() {

    override fun closeAndGetToAuthorization() = closeAndGoToAuthorization()

    override fun goToScardHistory() = goToScardHistory()

    override fun closeDueToError() = closeDueToError()

}
