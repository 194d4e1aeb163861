/*
 * Singleton redirect that opens the about-company screen and writes a bundle holding only its
 * "AboutCompany" type tag.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import ic.android.util.bundle.Bundle

object AboutCompanyHomeRedirect : HomeRedirect() {

    override fun go(redirector: HomeRedirector) {
        redirector.goToAboutCompany()
    }

    override fun toBundle(): Bundle = Bundle(
        "type" to "AboutCompany"
    )

}
