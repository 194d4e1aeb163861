/*
 * A stateless singleton, stored in a bundle tagged "StationsMap", that opens the stations map
 * through the redirector.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import ic.android.util.bundle.Bundle

object StationsMapHomeRedirect: HomeRedirect() {

    override fun toBundle() = Bundle(
        "type" to "StationsMap"
    )

    override fun go(redirector: HomeRedirector) {
        redirector.goToStationsMap()
    }
}
