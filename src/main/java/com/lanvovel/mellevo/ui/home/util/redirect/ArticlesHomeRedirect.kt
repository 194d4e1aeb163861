/*
 * Singleton redirect to the article list; its bundle carries just the "Articles" type tag and no
 * arguments.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import ic.android.util.bundle.Bundle

object ArticlesHomeRedirect : HomeRedirect() {

    override fun go(redirector: HomeRedirector) {
        redirector.goToArticles()
    }

    override fun toBundle(): Bundle = Bundle(
        "type" to "Articles"
    )

}
