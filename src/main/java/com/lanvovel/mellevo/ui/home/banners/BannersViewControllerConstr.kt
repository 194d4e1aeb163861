/*
 * Builds a BannersViewController whose logout and redirect actions forward to the given lambdas,
 * so callers need no subclass.
 */
package com.lanvovel.mellevo.ui.home.banners

import com.lanvovel.mellevo.ui.home.util.redirect.HomeRedirect

fun BannersViewController(
    logoutAndGoToAuth: () -> Unit,
    goTo: (HomeRedirect) -> Unit
): BannersViewController =
    object : BannersViewController() {

        override fun logoutAndGoToAuth() {
            logoutAndGoToAuth.invoke()
        }

        override fun goTo(redirect: HomeRedirect) {
            goTo.invoke(redirect)
        }
    }
