/*
 * Exposes the web implementation as the app-wide articles API, resolved again on each read.
 */
package com.lanvovel.mellevo.io.articles

import com.lanvovel.mellevo.io.articles.web.WebArticlesApi

val articlesApi: ArticlesApi get() = WebArticlesApi
