/*
 * Carries a URL string, written to a bundle with the type "Redirect" and opened through the
 * redirector's web navigation.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import ic.android.util.bundle.Bundle

data class WebHomeRedirect(val urlString: String): HomeRedirect() {

    companion object {
        fun fromBundle(bundle: Bundle) = WebHomeRedirect(
            urlString = bundle.getString("urlString")!!
        )
    }

    override fun toBundle() = Bundle(
        "type" to "Redirect",
        "urlString" to urlString
    )

    override fun go(redirector: HomeRedirector) {
        redirector.goToWeb(urlString)
    }
}
