/*
 * Contract for reading promo articles and looking one up by id.
 */
package com.lanvovel.mellevo.io.articles

import com.lanvovel.mellevo.model.articles.Article

import ic.struct.list.List

interface ArticlesApi {

    val promos: List<Article>

    fun getArticle(id: Long): Article

}
