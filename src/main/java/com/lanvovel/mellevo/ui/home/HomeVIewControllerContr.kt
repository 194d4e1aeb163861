/*
 * Builds a HomeViewController whose logout action runs the given goToAuth lambda.
 */
package com.lanvovel.mellevo.ui.home

@Suppress("FunctionName")
fun HomeViewController(
    goToAuth: () -> Unit,
): HomeViewController {
    return object : HomeViewController() {

        override fun logoutAndGoToAuth() = goToAuth()
    }
}
