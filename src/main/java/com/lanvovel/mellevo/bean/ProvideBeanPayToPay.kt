package com.lanvovel.mellevo.bean

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lanvovel.mellevo.api.models.Amount
import com.lanvovel.mellevo.api.models.PayTwoPay
import com.lanvovel.mellevo.bean.core.Bean
import com.lanvovel.mellevo.fragment.core.BaseFragment

/**
 * The 3-D Secure step of a card-to-card transfer: the bank's page is opened with the MD, PaReq and
 * TermUrl of the answer, and the screen closes once the bank returns to TermUrl.
 */
open class ProvideBeanPayToPay : Bean() {

    fun initPayToPay3dsec(cardPay: PayTwoPay?, amount: Amount, fragment: BaseFragment, webView: WebView) {
        val param = amount.param
        val termUrl = param.url
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                if (termUrl != null && url.startsWith(termUrl)) fragment.backPressed()
            }
        }
        val body = "MD=" + Uri.encode(param.md.orEmpty()) +
            "&PaReq=" + Uri.encode(param.req.orEmpty()) +
            "&TermUrl=" + Uri.encode(termUrl.orEmpty())
        webView.postUrl(amount.url, body.toByteArray())
    }
}
