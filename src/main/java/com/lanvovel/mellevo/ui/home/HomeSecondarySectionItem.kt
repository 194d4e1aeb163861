/*
 * Closed set of home secondary-section items, each with a title and subtitle. Banner adds an image
 * URL and a redirect; Purse adds a capacity and a button label.
 */
package com.lanvovel.mellevo.ui.home

import com.lanvovel.mellevo.model.redirect.Redirect

sealed interface HomeSecondarySectionItem {
    val title: String
    val subtitle: String

    data class Banner(
        override val title: String,
        override val subtitle: String,
        val imageUrl: String,
        val redirect: Redirect
    ) : HomeSecondarySectionItem

    data class Purse(
        override val title: String,
        override val subtitle: String,
        val capacity: Double,
        val buttonLabel: String,
    ) : HomeSecondarySectionItem
}
