/*
 * Adds a card through WayForPay by running a hidden auto-submitting form in a WebView. Subclasses
 * supply the card data and the three outcome callbacks. initSubject inflates the layout and
 * enables JavaScript. onUpdateState installs a JavaScript bridge and a page listener, then loads
 * the form. On each finished page, the listener first checks for an authorization header and then
 * submits the form. If the URL is a return or closing page, it decides the outcome from the HTML
 * captured earlier. Otherwise it captures the current page's HTML for that later check.
 */
package com.lanvovel.mellevo.io.wayforpay

import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lanvovel.mellevo.R

import ic.android.ui.viewcarrier.GenerativeViewCarrier

import kotlin.Unit

abstract class AddWayForPayCardWebViewCarrier : GenerativeViewCarrier.UnitState() {

    /**
     * Supplies every value written into the form's hidden fields.
     */
    protected abstract val wayForPayCard : WayForPayCard
    protected abstract fun onSuccess()
    protected abstract fun onFailure(message: String)
    protected abstract fun onNotAuthorized()

    override fun initSubject(): View {
        val view = inflateView(R.layout.wayforpay_add_card)

        // Without JavaScript, neither the form submission nor the HTML capture would run, because
        // both are sent as javascript: URLs.
        view.findViewById<WebView>(R.id.webView)
                .settings.javaScriptEnabled = true
        return view
    }
    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {
        // Holds the HTML most recently reported through the bridge. It stays empty until a capture
        // happens, so a closing page reached before any capture leads to onSuccess.
        var html = ""
         subject.findViewById<WebView>(R.id.webView)
             .addJavascriptInterface(object : Any() {
                 @JavascriptInterface
                 fun processHTML(newHtml: String) {
                     html = newHtml
                 }
             }, "HTMLOUT")
        subject.findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                val headers: Map<String, String> = HashMap()
                val authorizationHeader = com.lanvovel.mellevo.io.auth.authorizationHeader
                // With no header, the form is never submitted and only onNotAuthorized is called.
                if (authorizationHeader == null) {
                    onNotAuthorized()
                }
                else {
                    (headers as MutableMap<String, String>)["Authorization"] = authorizationHeader
                    view.loadUrl("javascript: document.getElementById('Form').submit();", headers)
                    // Any URL containing "closing" matches, so this also covers the exact closing
                    // URL.
                    if (
                        url == "https://secure.wayforpay.com/return" ||
                        url == "https://secure.wayforpay.com/closing#" ||
                        url.contains("closing")
                    ) {
                        // The outcome comes only from finding these exact error texts in the
                        // captured HTML. Any other page content counts as success.
                        if (html.contains("Не удалось добавить карту"))
                            onFailure("Не удалось добавить карту")
                        else if (html.contains("Не вдалося верифікувати картку"))
                            onFailure("Не вдалося верифікувати картку")
                        else
                            onSuccess()
                    }
                    else {
                        // This runs on every page that is not a closing page, so html reflects the
                        // last page seen before the closing one.
                        view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
                    }
                }


            }
        }


        // The form posts to WayForPay's verify endpoint with every card field except id. It is
        // loaded as text/html with utf8 encoding.
        subject.findViewById<WebView>(R.id.webView)
            .loadData(
                "<html><body><form action='https://secure.wayforpay.com/verify' method='post' id='Form'>" +
                        "<input type='hidden' name='merchantSignature' value='${wayForPayCard.merchantSignature}'>" +
                        "<input type='hidden' name='apiVersion' value='${wayForPayCard.apiVersion}'>" +
                        "<input type='hidden' name='merchantAccount' value='${wayForPayCard.merchantAccount}'>" +
                        "<input type='hidden' name='verifyType' value='${wayForPayCard.verifyType}'>" +
                        "<input type='hidden' name='paymentSystem' value='${wayForPayCard.paymentSystem}'>" +
                        "<input type='hidden' name='serviceUrl' value='${wayForPayCard.serviceUrl}'>" +
                        "<input type='hidden' name='amount' value='${wayForPayCard.amount}'>" +
                        "<input type='hidden' name='currency' value='${wayForPayCard.currency}'>" +
                        "<input type='hidden' name='merchantDomainName' value='${wayForPayCard.merchantDomainName}'>" +
                        "<input type='hidden' name='orderReference' value='${wayForPayCard.orderReference}'>" +
                        "</form></body></html>",
                "text/html",
                "utf8")
    }
}
