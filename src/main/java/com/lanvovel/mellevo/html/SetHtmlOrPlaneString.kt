/*
 * Shows a string in a TextView as parsed HTML when it contains tags, otherwise as plain text.
 */
package com.lanvovel.mellevo.html

import android.widget.TextView

fun TextView.setHtmlOrPlainString(value: String) {
    text = if (value.hasHtmlTags()) value.htmlValue
    else value
}
