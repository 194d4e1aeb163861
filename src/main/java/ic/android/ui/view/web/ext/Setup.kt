/*
 * Applies WebViewSettings to a WebView: the JavaScript and viewport flags, an optional HTML-change
 * hook, and a WebViewClient. Link navigation is offered first to settings.onRedirectOrSkip. A Skip
 * from it either sends the URL to an external app or lets the WebView load it as usual. After each
 * page finishes, the client injects the configured script, asks for the HTML callback and queues a
 * relayout. Failed HTTP responses are only logged as request and response pairs before the default
 * handling runs.
 */
package ic.android.ui.view.web.ext

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import ic.android.storage.res.getResString
import ic.base.escape.skippable.Skip
import ic.base.throwables.WrongValueException
import ic.gui.view.web.WebViewSettings
import ic.network.http.request.HttpRequest
import ic.network.http.response.ConstantHttpResponse
import ic.network.http.response.HttpResponse
import ic.stream.sequence.empty.EmptyByteSequence
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.util.analytics.trackEvent
import ic.util.mimetype.MimeType
import ic.util.text.charset.Charset

import ua.mellevo.common.log.logInfo
import ua.mellevo.common.log.logWarning
import ua.mellevo.resources.localization.R

fun WebView.setup(settings: WebViewSettings) {

    var currentUrlString: String? = null

    val webSettings = this.settings

    webSettings.javaScriptEnabled = settings.toEnableJavaScript
    // A wide viewport is used only when the mobile site version is not requested.
    webSettings.useWideViewPort = !settings.toUseMobileSiteVersion

    if (settings.toUseHtmlChangedCallback) {
        // The HTML callback is started through a javascript: URL, so this combination fails fast
        // at setup.
        if (!settings.toEnableJavaScript) throw WrongValueException.Runtime(
                "HTML change callback doesn't work without JavaScript")
        @SuppressLint("JavascriptInterface") addJavascriptInterface(object {

        }, "ExternalCallback")
    }

    setWebViewClient(object : WebViewClient() {

        // Only the method, URL and status code are kept. Headers and bodies are left empty, so the
        // log entry shows only which request failed and with what status.
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest,
                                         errorResponse: WebResourceResponse) {
            val httpRequest = HttpRequest(
                    method = request.method, urlString = request.url.toString(),
                    headers = EmptyFiniteMap(), body = EmptyByteSequence)
            val httpResponse: HttpResponse = ConstantHttpResponse(
                    statusCode = errorResponse.statusCode, contentType = MimeType.Html,
                    charset = Charset.defaultHttp,
                    headers = EmptyFiniteMap(), body = EmptyByteSequence)
            logWarning { "HttpException\n" +
                    "request: $httpRequest\n" +
                    "response: $httpResponse" }
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            logInfo { "redirect url: $url" }
            // Returning true means the WebView does not load the URL itself, because
            // onRedirectOrSkip has taken it.
            return try {
                settings.onRedirectOrSkip(url)
                true
            } catch (se: Skip) {
                if (settings.forceOpenLinksInBrowser) {
                    try {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // This check avoids the exception startActivity would throw when no app
                        // can view the URI.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            trackEvent(
                                WEBVIEW_OPEN_URL_EVENT_NAME,
                                "status" to "no_intent_handler", "url" to url)
                            Toast.makeText(context, getResString(R.string.serverError), Toast.LENGTH_SHORT).show()
                        }
                    } catch (exception: Exception) {
                        trackEvent(
                            WEBVIEW_OPEN_URL_EVENT_NAME,
                            "status" to "invalid_url", "exception" to exception.message.orEmpty(), "url" to url)
                        Toast.makeText(context, getResString(R.string.serverError), Toast.LENGTH_SHORT).show()
                    }
                    // In both the success and failure branches the WebView never navigates to the
                    // link.
                    true
                } else {
                    // Without forced external opening, the default result lets the WebView load
                    // the URL in place.
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }

        override fun onPageFinished(view: WebView, urlString: String?) {
            super.onPageFinished(view, urlString)

            // The script runs after each finished load, including redirects and later navigations.
            settings.javaScriptToInject?.let { runJavaScript(it) }

            currentUrlString = urlString

            if (settings.toUseHtmlChangedCallback) {
                // This passes the document's html innerHTML, re-wrapped in html tags, to the
                // ExternalCallback object registered during setup.
                loadUrl("javascript:window.ExternalCallback.notifyHtmlChanged" +
                        "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>')")
            }

            // Posting queues the layout request after this callback, so the view measures again
            // against the loaded content.
            post { requestLayout() }
        }

    })

    setWebChromeClient(WebChromeClient())

}

const val WEBVIEW_OPEN_URL_EVENT_NAME = "webview_open_url"
