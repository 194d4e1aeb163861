package com.lanvovel.mellevo.ui.common.web

import android.webkit.WebView

import ic.android.ui.view.web.ext.loadPage
import ic.graphics.color.Color
import ic.graphics.color.ext.asCss

/**
 * Loads an HTML fragment in the app's font (mellevo_sans_pro_regular from res/font) and the given
 * text colour, without page margins.
 */
fun WebView.loadMellevoStyledPage(bodyInnerHtml: String, textColor: Color) {
    loadPage(
        pageHtml = bodyInnerHtml,
        innerStyleCss = "body {margin: 0; padding: 0; color: ${textColor.asCss};}",
        fontResFileName = "mellevo_sans_pro_regular.otf"
    )
}
