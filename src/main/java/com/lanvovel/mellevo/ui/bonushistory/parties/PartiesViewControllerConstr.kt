/*
 * Builds a PartiesViewController whose authorization redirect calls the supplied lambda.
 */
package com.lanvovel.mellevo.ui.bonushistory.parties

fun PartiesViewController(
    goToAuthorization: () -> Unit
): PartiesViewController = object : PartiesViewController() {

    override fun goToAuthorization() = goToAuthorization.invoke()

}
