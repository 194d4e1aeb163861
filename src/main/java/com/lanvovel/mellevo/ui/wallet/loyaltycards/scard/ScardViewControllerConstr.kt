/*
 * Builds a ScardViewController from four lambdas by returning an anonymous subclass. Each override
 * passes its arguments straight through to the matching lambda, so the controller keeps no state
 * of its own.
 */
package com.lanvovel.mellevo.ui.wallet.loyaltycards.scard

/**
 * Named like the class, so callers can write ScardViewController(...) as if calling a constructor
 * while supplying behaviour as plain functions.
 */
fun ScardViewController(
    closeAllAndGoToAuthorization: () -> Unit,
    goToScardHistory: (scardNumber: String, firstName: String, lastName: String) -> Unit,
    goToScardInfo: (scardNumber: String, firstName: String, lastName: String) -> Unit,
    onSelectedServiceChanged: () -> Unit,
): ScardViewController = object : ScardViewController() {
    override fun closeAllAndGoToAuthorization() {
        closeAllAndGoToAuthorization.invoke()
    }
    override fun goToScardHistory(
        scardNumber: String,
        firstName: String,
        lastName: String,
    ) {
        goToScardHistory.invoke(scardNumber, firstName, lastName)
    }
    override fun goToScardInfo(scardNumber: String, firstName: String, lastName: String) {
        goToScardInfo.invoke(scardNumber, firstName, lastName)
    }
    override fun onSelectedServiceChanged() {
        onSelectedServiceChanged.invoke()
    }
}
