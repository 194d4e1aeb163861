/*
 * Turns an HTML string into styled text in compact mode.
 */
package com.lanvovel.mellevo.common.extension

import android.text.Html
import android.text.Spanned

@Suppress("DEPRECATION")
fun String.fromHtml(): Spanned = Html.fromHtml(
    this,
    Html.FROM_HTML_MODE_COMPACT
)
