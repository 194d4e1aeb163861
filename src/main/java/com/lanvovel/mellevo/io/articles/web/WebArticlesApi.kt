/*
 * Serves promo articles from the server, fetching the list on first access and keeping it in
 * memory afterwards, so article lookup searches that cached list.
 */
package com.lanvovel.mellevo.io.articles.web

import com.lanvovel.mellevo.io.articles.ArticlesApi
import com.lanvovel.mellevo.io.articles.web.impl.getPromosFromServer
import com.lanvovel.mellevo.model.articles.Article

import ic.base.throwables.NotExistsException
import ic.struct.list.List

object WebArticlesApi: ArticlesApi {

    // Promos are loaded from the server once and then served from memory
    private var cachedPromos: List<Article>? = null

    override val promos: List<Article> get() {
        if (cachedPromos == null)
            // If the fetch throws, nothing is cached and the next read tries the server again.
            cachedPromos = getPromosFromServer()
        return cachedPromos!!
    }

    /**
     * Linear scan by id over the promos, which loads them on first use; NotExistsException is
     * thrown when no entry matches.
     */
    override fun getArticle(id: Long): Article {
        val promos = this.promos
        val length = promos.length
        for (index in 0L until length) {
            val article = promos.get(index)
            if (article.id == id) return article
        }
        throw NotExistsException
    }

}
