package com.lanvovel.mellevo.bean

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.lanvovel.mellevo.api.models.Card
import com.lanvovel.mellevo.bean.core.Bean
import com.lanvovel.mellevo.fragment.core.BaseFragment
import com.lanvovel.mellevo.io.paymentcards2.paymentCardsApi

/**
 * Adds a payment card: the card form of the payment system opens in the web view, and the screen
 * closes when the form returns to the card callback.
 */
open class ProviderBeanAddCard : Bean() {

    fun initAddCard(card: Card?, fragment: BaseFragment, webView: WebView) {
        paymentCardsApi.addCard(
            onFinish = {},
            onNotAuthorized = {},
            onNetworkFailure = {},
            onServerError = { message -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() },
            onSuccess = { cardToAdd ->
                activity.runOnUiThread {
                    webView.settings.javaScriptEnabled = true
                    webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            if (url.contains("ps/callbacks/card/")) fragment.backPressed()
                        }
                    }
                    webView.loadUrl(cardToAdd.webViewUrl)
                }
            },
        )
    }
}
