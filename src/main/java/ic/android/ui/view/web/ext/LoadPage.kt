/*
 * Makes the given CSS, plus an optional font from the app's resource font folder, apply to the
 * whole page, then loads the result into the WebView. The CSS is inserted into an existing style
 * tag, added as a new style tag, or the whole fragment is wrapped in a full HTML page.
 */
package ic.android.ui.view.web.ext

import android.webkit.WebView

import ic.util.mimetype.MimeType
import ic.util.text.charset.Charset

import ua.mellevo.common.log.logInfo

fun WebView.loadPage(pageHtml: String, innerStyleCss: String = "", fontResFileName: String? = null) {

    var modifiedHtml = pageHtml

    if (fontResFileName != null || !innerStyleCss.isBlank()) {

        // The font family name swaps dots for underscores, so a file such as "a.ttf" becomes
        // 'res_font_a_ttf'.
        val fontCss = if (fontResFileName != null)
            innerStyleCss + "@font-face {font-family: 'res_font_" +
                    fontResFileName.replace('.', '_') + "';src: url('font/" + fontResFileName + "');}" +
                    "* {font-family: 'res_font_" + fontResFileName.replace('.', '_') + "' !important;}"
        else
            innerStyleCss

        // Tag checks ignore case but only match the bare tags, so an "<html lang=...>" opening tag
        // counts as absent.
        if (pageHtml.contains("<html>", true)) {

            modifiedHtml = if (pageHtml.contains("<style>", true)) {
                pageHtml.replace("<style>", "<style>$fontCss", true)
            } else {
                pageHtml.replace("<html>", "<html><style>$fontCss</style>", true)
            }

        } else {

            modifiedHtml = "<html><style>$fontCss</style><body>$pageHtml</body></html>"

        }

    }

    logInfo { "loadPage modifiedHtml: $modifiedHtml" }

    // The android_res base URL is used only with a font, so that url('font/...') resolves to a
    // packaged resource.
    loadDataWithBaseURL(if (fontResFileName == null) null else "file:///android_res/",
            modifiedHtml, MimeType.Html.name,
            Charset.defaultHttp.jvmName, null)

}
