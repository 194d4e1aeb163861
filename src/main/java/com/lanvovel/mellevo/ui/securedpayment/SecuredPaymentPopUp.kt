/*
 * Shows a WebView that posts the 3-D Secure parameters as a hidden HTML form and reports the
 * result through two abstract callbacks. onOpen turns on JavaScript, installs a WebViewClient,
 * loads the form page and registers a JavaScript bridge named HtmlViewer. An HTTP error status on
 * the term URL sets isPaymentFailed and calls onError. A finished page whose URL equals the term
 * URL calls onSuccess unless that flag is set.
 */
package com.lanvovel.mellevo.ui.securedpayment

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.auth.authorizationHeader
import com.lanvovel.mellevo.model.Params3DS

import ic.android.storage.res.strings.getResString
import ic.android.ui.popup.AndroidPopupScope
import ic.android.ui.view.control.gen.BaseGenerativeViewControllerWithEnv

abstract class SecuredPaymentPopUp(
    private val params3DS: Params3DS
) : BaseGenerativeViewControllerWithEnv<AndroidPopupScope>() {

    abstract fun onSuccess()
    abstract fun onError(message: String)
    /**
     * Set only by an HTTP error on the term URL and never reset. Once it is true, reaching the
     * term URL no longer counts as success.
     */
    private var isPaymentFailed: Boolean = false

    /**
     * Page scripts reach this bridge as HtmlViewer. The script injected in onPageFinished calls
     * processHtml with the current page markup.
     */
    inner class JavaScriptInterface {
        private var htmlDoc = ""

        @JavascriptInterface
        fun processHtml(html: String) {
            // Each call replaces the HTML stored before.
            htmlDoc = html
        }
    }

    /**
     * Every value is HTML-escaped, so a quote inside it cannot break the single-quoted attributes.
     * The id 'Form' must match the id that onPageFinished submits.
     */
    private fun loadData(params: Params3DS) = subject.findViewById<WebView>(R.id.web_view).loadDataWithBaseURL(
        null,
        "<html><body><form action=\'${TextUtils.htmlEncode(params.url)}\' method=\'post\' id='Form'>" +
                "<input type='hidden' name='MD' value=\'${TextUtils.htmlEncode(params.mdParameter)}\'>" +
                "<input type='hidden' name='PaReq' value=\'${TextUtils.htmlEncode(params.paReqParameter)}\'>" +
                "<input type='hidden' name='TermUrl' value=\'${TextUtils.htmlEncode(params.termsUrlParameter)}\'>" +
                "</form></body></html>", "text/html", "utf8", null
    )

    /**
     * Inflated against parentView for layout parameters, but not attached to it.
     */
    override fun initSubject(): View =
        LayoutInflater.from(environment.context)
            .inflate(R.layout.fragment_web_view_dialog, environment.parentView, false)

    override fun onOpen() {
        // Needed by the form-submit and HTML-reading scripts in onPageFinished.
        subject.findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled = true

        subject.findViewById<WebView>(R.id.web_view).webViewClient =
            object : WebViewClient() {
                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    request?.let { request ->
                        if (request.url == Uri.parse(params3DS.termsUrlParameter))
                            errorResponse?.let {
                                // Any status other than 200, such as 302, 404 or 500, marks the
                                // payment as failed.
                                if (it.statusCode != 200) {
                                    isPaymentFailed = true
                                    onError(getResString(R.string.payment_error))
                                }
                            }
                    }
                }

                // Submits the 3-D Secure form, reports success once the term URL is reached
                // and hands the page HTML over to the JavaScript interface.
                override fun onPageFinished(view: WebView?, url: String?) {
                    val headers = HashMap<String, String>().also {
                        // Throws if authorizationHeader is null.
                        it["Authorization"] = authorizationHeader!!
                    }
                    view!!.loadUrl("javascript: document.getElementById('Form').submit();", headers)
                    // An exact string match, so a term URL that differs only by a trailing slash
                    // or query does not trigger success.
                    if (url == params3DS.termsUrlParameter && !isPaymentFailed) onSuccess()
                    view.loadUrl("javascript:HtmlViewer.processHtml('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
                }
            }

        loadData(params3DS)
        subject.findViewById<WebView>(R.id.web_view)
            .addJavascriptInterface(JavaScriptInterface(), "HtmlViewer")
    }
}
