package com.lanvovel.mellevo.html

private val htmlTagRegex = Regex("</?[a-zA-Z][^>]*>")

/**
 * True when the string holds at least one opening, closing or self-closing tag, such as "<b>" or
 * "<br/>".
 */
fun String.hasHtmlTags(): Boolean = htmlTagRegex.containsMatchIn(this)
