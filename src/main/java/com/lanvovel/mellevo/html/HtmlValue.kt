/*
 * Parses a string as HTML into styled text in compact mode, where block elements are separated by
 * single newlines.
 */
package com.lanvovel.mellevo.html

import android.text.Html
import android.text.Spanned

val String.htmlValue : Spanned
    get() = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
