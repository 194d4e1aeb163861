/*
 * Shows a card-adding web page in an inflated WebView and reports the outcome through abstract
 * callbacks that subclasses implement. On open it enables JavaScript, installs a client that
 * inspects each finished page URL, and only then loads the URL from cardToAdd.
 */
package com.lanvovel.mellevo.io.paymentcards2

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lanvovel.mellevo.R

import ic.android.ui.view.control.gen.BaseGenerativeViewController

import ua.mellevo.common.log.logDebug

abstract class AddWayForPayCardWebViewController : BaseGenerativeViewController() {

    private val webView get() = subject.findViewById<WebView>(R.id.webView)

    override fun initSubject(): View = LayoutInflater.from(environment.context).inflate(
        R.layout.wayforpay_add_card,
        environment.parentView,
        false
    )

    protected abstract val cardToAdd: CardToAdd
    protected abstract fun onSuccess()
    protected abstract fun onFailure()
    protected abstract fun onNotAuthorized()

    override fun onOpen() {

        webView.settings.javaScriptEnabled = true

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {

                logDebug { url }

                // The failed path is checked first; a URL containing neither path triggers
                // nothing, and reloading a matching page fires its callback again.
                if (url.contains("/ps/callbacks/card/failed")) onFailure()
                else if (url.contains("/ps/callbacks/card/finish")) onSuccess()
            }
        }

        webView.loadUrl(cardToAdd.webViewUrl)
    }
}
