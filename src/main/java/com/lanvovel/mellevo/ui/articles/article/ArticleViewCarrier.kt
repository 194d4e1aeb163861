/*
 * Shows one article. The layout is inflated once, with its back button and WebView body set up,
 * and each state update fills the cover, date, title and HTML body from the Article. The cover
 * loads asynchronously. The handle of the load in flight is kept in coverTask, and each update
 * cancels it first, so only the latest article's image can reach the view. SVG covers use a
 * hand-built background load guarded by a lock and two flags; other URLs use the bitmap job.
 */
package com.lanvovel.mellevo.ui.articles.article

import ic.util.time.ext.asJavaDate
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.articles.Article
import com.lanvovel.mellevo.ui.common.web.loadMellevoStyledPage
import com.lanvovel.mellevo.ui.common.web.setupAsMellevoWebView
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.android.graphics.bitmap.fromurl.job.getBitmapFromUrlJob
import ic.android.graphics.svg.svgDrawablesByUrlString
import ic.android.graphics.svg.loadSvgDrawableFromUrl
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.handler.executor.UiThreadExecutor
import ic.base.throwables.IoException
import ic.base.throwables.NotNeeded
import ic.base.throwables.UnableToParse
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.Task
import ic.graphics.color.Color
import ic.graphics.image.ResizeMode
import ic.interfaces.action.Action
import ic.interfaces.executor.BackgroundExecutor
import ic.interfaces.executor.Executor
import ic.network.http.HttpException
import ic.parallel.sync.Lock
import ic.parallel.thread.Thread
import ic.util.load.LoadMode
import ic.util.text.date.formatDate
import java.util.Locale

class ArticleViewCarrier : GenerativeViewCarrier.UnitTransition<Article>() {

    override fun initSubject() = inflateView(R.layout.article).apply {
        findViewById<ImageView>(R.id.backButton).setOnClickListener { activity.onBackPressed() }
        // The body view is a WebView, set up once before any page is loaded into it; links in the
        // HTML body open the screen or the page they name.
        findViewById<WebView>(R.id.articleBodyTextView).setupAsMellevoWebView()
    }

    /**
     * Cancel handle for the cover load started by the last update; null when no URL was loaded or
     * an SVG result arrived before execute returned.
     */
    private var coverTask: Task? = null

    override fun onUpdateState(subject: View, state: Article, transition: Unit?) {
        subject.findViewById<ImageView>(R.id.coverImageView).run {
            // A load still running for the previous article is canceled, so its late result never
            // lands on this view.
            coverTask?.cancel()
            coverTask = null
            val url = state.coverImageUrl
            val resizeMode = ResizeMode.LeaveAsIs
            // Load and resize modes serve only the bitmap path, and modifySvg only the SVG path,
            // where it passes the markup through unchanged.
            val loadMode = LoadMode.CacheFirst()
            val modifySvg: (String) -> String = { it }
            // Clears the previous article's cover, so a null, blank or failed URL leaves an empty
            // image rather than a stale one.
            setImageResource(ic.android.R.color.transparent)
            if (url != null && url.isNotBlank()) {
                // The suffix check is literal and case-sensitive, so a URL ending in .SVG, or with
                // a query string after .svg, takes the bitmap path.
                if (url.endsWith(".svg")) {
                    // A drawable cached from an earlier load is shown at once; the load below
                    // still runs and replaces it if it succeeds.
                    svgDrawablesByUrlString[url]?.let (::setImageDrawable)
                    val callbackExecutor: Executor = UiThreadExecutor
                    // The lock and both flags are shared by the background action, the UI-thread
                    // callbacks and the cancel handle below.
                    val lock = Lock()
                    var isCanceled = false
                    var isFinished = false
                    // SVG is loaded in background, result is delivered on UI thread unless canceled
                    val stoppable = BackgroundExecutor.execute(object : Action {
                        override fun run() {
                            val drawable: Drawable
                            try {
                                drawable = loadSvgDrawableFromUrl(url, 96, 96, modifySvg)
                            } catch (thrown: Throwable) {
                                // Failures are also reported on the UI thread. I/O, HTTP and parse
                                // errors keep the transparent placeholder, and any other throwable
                                // is rethrown there, unless the load was canceled first.
                                callbackExecutor.execute(object : Action {
                                    override fun run() {
                                        synchronized(lock) {
                                            if (!isCanceled) {
                                                isFinished = true
                                                when (thrown) {
                                                    is IoException -> { }
                                                    is HttpException -> {
                                                        val httpResponse = thrown.response
                                                    }
                                                    is UnableToParse -> { }
                                                    else -> throw thrown
                                                }
                                            }
                                        }
                                    }
                                })
                                return
                            }
                            callbackExecutor.execute(object : Action {
                                override fun run() {
                                    synchronized(lock) {
                                        if (!isCanceled) {
                                            isFinished = true
                                            // Caching by URL lets a later update with the same
                                            // cover show it immediately at the lookup above.
                                            svgDrawablesByUrlString[url] = drawable
                                            setImageDrawable(drawable)
                                        }
                                    }
                                }
                            })
                        }
                    })
                    // isFinished is set only inside the posted callbacks, so it is true here only
                    // if a callback ran before execute returned; then no cancel handle is stored.
                    if (!isFinished) {
                        coverTask = object : Task {
                            override fun cancel() {
                                synchronized(lock) {
                                    if (isCanceled) return
                                }
                                // Stopping the background action runs on its own thread, so cancel
                                // does not wait for it, and NotNeeded from the stop is ignored. A
                                // null stoppable leaves only the flag to set.
                                if (stoppable != null) {
                                    object : Thread() {
                                        override fun toDoInBackground() {
                                            try {
                                                stoppable.stopOrThrowNotNeeded()
                                            } catch (notNeeded: NotNeeded) { }
                                        }
                                    }.startNonBlockingOrThrowNotNeeded()
                                }
                                // Once isCanceled is set under the lock, any callback that runs
                                // afterwards skips both the cache write and the view update.
                                synchronized(lock) {
                                    isCanceled = true
                                }
                            }
                        }
                    }
                } else coverTask = getBitmapFromUrlJob.start(
                    input = GetBitmapFromUrlInput(
                        urlString = url,
                        executor = BackgroundExecutor,
                        callbackExecutor = UiThreadExecutor,
                        loadMode = loadMode,
                        resizeMode = resizeMode
                    ),
                    callback = object : JobCallbackWithFailureAndProgress<Bitmap, GetBitmapFromUrlFailure, Unit>() {
                        // Non-SVG URLs go through the bitmap job, cache first and unresized, with
                        // callbacks on the UI thread. Its returned task becomes coverTask so the
                        // next update can cancel it.
                        override fun onProgress(progress: Unit) {

                        }
                        override fun onSuccess(output: Bitmap) {
                            setImageBitmap(output)
                        }
                        // Every failure kind keeps the transparent placeholder set above.
                        override fun onFailure(failure: GetBitmapFromUrlFailure) = when (failure) {
                            is GetBitmapFromUrlFailure.ConnectionFailure -> { }
                            is GetBitmapFromUrlFailure.HttpFailure -> {
                                val httpResponse = failure.httpResponse
                            }
                            is GetBitmapFromUrlFailure.UnsupportedFormat -> { }
                        }
                        override fun onFinish() {

                        }
                    }
                )
            }
        }
        // A null date shows an empty string. Otherwise the pattern gives an unpadded day, the full
        // month name in the default locale and a four-digit year.
        subject.findViewById<TextView>(R.id.dateTextView).text = state.date?.let { date ->
            formatDate(date.asJavaDate, "d MMMM yyyy", Locale.getDefault(), false)
        } ?: ""
        subject.findViewById<TextView>(R.id.articleTitleTextView).text = state.title
        // Loading the page on each update replaces the previous article's body in the same
        // WebView.
        subject.findViewById<WebView>(R.id.articleBodyTextView).loadMellevoStyledPage(
            state.bodyHtml,
            Color.Black
        )
    }

}
