package com.lanvovel.mellevo.ui.common.web

import android.app.Activity
import android.webkit.WebView

import com.lanvovel.mellevo.ui.common.redirect.redirectOrSkip

import ic.android.ui.view.web.ext.setup
import ic.base.escape.skippable.Skip
import ic.gui.view.web.WebViewSettings

/**
 * Sets up a WebView that shows the app's own HTML: links with the "mellevo" scheme open the
 * screen they name, other links open in the browser.
 */
fun WebView.setupAsMellevoWebView() {
    setup(
        WebViewSettings(
            forceOpenLinksInBrowser = true,
            onRedirectOrSkip = { url ->
                (context as? Activity ?: throw Skip).redirectOrSkip(url)
            }
        )
    )
}
