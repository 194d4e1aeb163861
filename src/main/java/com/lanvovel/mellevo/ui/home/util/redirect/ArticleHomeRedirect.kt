/*
 * Redirect to one article that first checks on a background thread that the article exists, then
 * navigates on the UI thread. The article id goes into the bundle under "articleId" next to the
 * "Article" type tag, and fromBundle reads it back. If the article no longer exists, the user
 * lands on the article list instead. Any other error is only logged and recorded, with no
 * navigation.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import com.lanvovel.mellevo.io.articles.articlesApi
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.util.bundle.Bundle
import ic.base.throwables.NotExistsException
import ic.base.throwables.NotNeededException
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ua.mellevo.common.log.logWarning

class ArticleHomeRedirect(val articleId: Long) : HomeRedirect() {

    override fun toBundle(): Bundle = Bundle(
        "type" to "Article",
        "articleId" to articleId
    )

    companion object {
        fun fromBundle(bundle: Bundle): ArticleHomeRedirect {
            // A missing key gives null here, so the !! below throws NullPointerException instead
            // of building a redirect with getLong's default id of 0.
            val articleId: Long? = if (bundle.containsKey("articleId")) bundle.getLong("articleId") else null
            return ArticleHomeRedirect(articleId!!)
        }
    }

    override fun go(redirector: HomeRedirector) {
        try {
            object : Thread() {
                override fun toDoInBackground() {
                    try {
                        // Validate the article
                        articlesApi.getArticle(articleId)
                        doInUiThread {
                            if (redirector.isOpen()) {
                                redirector.goToArticle(articleId)
                            }
                        }
                    } catch (e: NotExistsException) {
                        doInUiThread {
                            if (redirector.isOpen()) {
                                redirector.goToArticles()
                            }
                        }
                    } catch (e: Exception) {
                        this@ArticleHomeRedirect.logWarning(e, "Uncaught")
                        Firebase.crashlytics.recordException(e)
                    }
                }
            }.startBlockingOrThrowNotNeeded()
        } catch (e: NotNeededException) {
            throw RuntimeException("Service is already started")
        }
    }

}
