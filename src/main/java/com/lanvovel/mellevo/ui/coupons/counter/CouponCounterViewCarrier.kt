/*
 * Binds a CouponCounter to the coupons_counter layout, and each new state can be pushed into the
 * same view again. Each onUpdateState call first cancels the icon load kept in iconTask from the
 * previous call and clears the icon. It then starts a new load: SVG URLs go through a background
 * action that fills a shared drawable cache, and other URLs go through getBitmapFromUrlJob. Load
 * results reach the view on the UI thread, and the SVG path guards them with a lock and a canceled
 * flag shared with the Task it stores. The rest of the update fills in the name, the descriptions,
 * a value/total counter with a progress bar, and an optional expiration badge whose day count
 * picks one of three plural string resources.
 */
package com.lanvovel.mellevo.ui.coupons.counter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.html.setHtmlOrPlainString
import com.lanvovel.mellevo.model.coupons.CouponCounter

import ic.android.application.BaseApplication
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.android.graphics.bitmap.fromurl.job.getBitmapFromUrlJob
import ic.android.graphics.svg.svgDrawablesByUrlString
import ic.android.graphics.svg.loadSvgDrawableFromUrl
import ic.android.storage.res.strings.getResString
import ic.android.ui.view.progress.roundlinear.RoundLinearProgressBar
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.handler.executor.UiThreadExecutor
import ic.android.util.units.screenDensity
import ic.base.throwables.IoException
import ic.base.throwables.NotNeeded
import ic.base.throwables.UnableToParse
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.Task
import ic.graphics.image.ResizeMode
import ic.gui.dim.dp.screenDensityFactor
import ic.interfaces.action.Action
import ic.interfaces.executor.BackgroundExecutor
import ic.network.http.HttpException
import ic.parallel.sync.Lock
import ic.parallel.thread.Thread
import ic.util.load.LoadMode
import ic.util.time.Time
import ic.util.time.duration.Duration

/**
 * Transitions carry Unit, so each update redraws everything from the CouponCounter state alone.
 */
class CouponCounterViewCarrier : GenerativeViewCarrier.UnitTransition<CouponCounter>() {

    override fun initSubject() = inflateView(R.layout.coupons_counter)

    /**
     * Handle to the icon load started by the latest update and the only state kept between
     * onUpdateState calls. It stays null when there is no URL or when the SVG load already
     * finished.
     */
    private var iconTask: Task? = null

    override fun onUpdateState(subject: View, state: CouponCounter, transition: Unit?) = with(subject) {
        // The coupon color fills the icon background, so it shows behind transparent or
        // not-yet-loaded icons.
        findViewById<ImageView>(R.id.iconView).setBackgroundColor(state.color)
        val iconView = findViewById<ImageView>(R.id.iconView)
        val iconUrl = state.iconUrl
        // These resize and load modes are used only by the bitmap branch; the SVG branch passes
        // its own fixed 96 by 96 size.
        val resizeMode = ResizeMode.MaxDimension(256)
        val loadMode = LoadMode.CacheFirst()
        // A load still running for the previous coupon is canceled, so its late result never lands
        // on this view.
        iconTask?.cancel()
        iconTask = null
        // Cleared before any load so the previous coupon's icon never shows for this one; with a
        // null or blank URL it stays transparent.
        iconView.setImageResource(ic.android.R.color.transparent)
        if (iconUrl != null && iconUrl.isNotBlank()) {
            // endsWith is case-sensitive, so a URL like icon.SVG, or one with a query string after
            // .svg, goes to the bitmap job instead.
            if (iconUrl.endsWith(".svg")) {
                // Show the cached drawable right away, then reload it in the background
                val cachedDrawable = svgDrawablesByUrlString[iconUrl]
                if (cachedDrawable != null) {
                    iconView.setImageDrawable(cachedDrawable)
                }
                // The background action, its UI-thread callbacks and the Task below all capture
                // lock, isCanceled and isFinished. Inside those callbacks every read or write
                // happens under lock, so a cancel and a delivery cannot interleave.
                val lock = Lock()
                var isCanceled = false
                var isFinished = false
                val stoppable = BackgroundExecutor.execute(object : Action {
                    override fun run() {
                        val drawable: Drawable
                        try {
                            // Runs on the background executor and requests the drawable at 96 by
                            // 96.
                            drawable = loadSvgDrawableFromUrl(iconUrl, 96, 96) { it }
                        } catch (thrown: Throwable) {
                            // Failures are also reported on the UI thread. I/O, HTTP and parse
                            // errors are dropped, leaving the cached or transparent icon, and any
                            // other throwable is rethrown there.
                            UiThreadExecutor.execute(object : Action {
                                override fun run() {
                                    synchronized(lock) {
                                        if (!isCanceled) {
                                            isFinished = true
                                            when (thrown) {
                                                is IoException -> {}
                                                is HttpException -> thrown.response
                                                is UnableToParse -> {}
                                                else -> throw thrown
                                            }
                                        }
                                    }
                                }
                            })
                            return
                        }
                        UiThreadExecutor.execute(object : Action {
                            override fun run() {
                                synchronized(lock) {
                                    if (!isCanceled) {
                                        isFinished = true
                                        // The cache is written only on the UI thread and only for
                                        // a load that was not canceled, so a later update can show
                                        // this drawable at once.
                                        svgDrawablesByUrlString[iconUrl] = drawable
                                        iconView.setImageDrawable(drawable)
                                    }
                                }
                            }
                        })
                    }
                })
                // If a callback has already run, there is nothing left to cancel and iconTask
                // stays null.
                if (!isFinished) {
                    iconTask = object : Task {
                        // A second call returns at the first check. The stop request runs on a new
                        // thread so cancel does not wait for it, and a NotNeeded from the stop
                        // call is ignored. Setting isCanceled afterwards makes any later UI
                        // callback skip its work.
                        override fun cancel() {
                            synchronized(lock) {
                                if (isCanceled) return
                            }
                            if (stoppable != null) {
                                object : Thread() {
                                    override fun toDoInBackground() {
                                        try {
                                            stoppable.stopOrThrowNotNeeded()
                                        } catch (notNeeded: NotNeeded) {}
                                    }
                                }.startNonBlockingOrThrowNotNeeded()
                            }
                            synchronized(lock) {
                                isCanceled = true
                            }
                        }
                    }
                }
            } else {
                // The returned handle becomes iconTask so the next update can cancel this job.
                iconTask = getBitmapFromUrlJob.start(
                    GetBitmapFromUrlInput(iconUrl, BackgroundExecutor, UiThreadExecutor, loadMode, resizeMode),
                    object : JobCallbackWithFailureAndProgress<Bitmap, GetBitmapFromUrlFailure, Unit>() {
                        // Every failure kind is ignored, and the icon stays transparent.
                        override fun onFailure(failure: GetBitmapFromUrlFailure) {
                            when (failure) {
                                is GetBitmapFromUrlFailure.ConnectionFailure -> {}
                                is GetBitmapFromUrlFailure.HttpFailure -> failure.httpResponse
                                else -> {}
                            }
                        }
                        override fun onSuccess(output: Bitmap) {
                            if (output == null) {
                                iconView.setImageResource(ic.android.R.color.transparent)
                            } else {
                                iconView.setImageBitmap(output)
                            }
                        }
                        override fun onFinish() {}
                        override fun onProgress(progress: Unit) {}
                    }
                )
            }
        }
        findViewById<TextView>(R.id.nameTextView).text = state.name
        findViewById<TextView>(R.id.shortDescriptionTextView).text = state.shortDescription
        findViewById<TextView>(R.id.countTextView).setTextColor(state.color)
        // For value 3 and total 10 the counter reads 3/10 and the bar is filled to 0.3. A total of
        // 0 makes the float division give NaN or Infinity instead of throwing.
        findViewById<TextView>(R.id.countTextView).text = "${state.value}/${state.total}"
        findViewById<RoundLinearProgressBar>(R.id.progressBar).doneColorArgb = state.color
        findViewById<RoundLinearProgressBar>(R.id.progressBar).progress = state.value.toFloat() / state.total.toFloat()
        // Without an expiration date the whole badge is hidden; otherwise it is shown and redrawn
        // on every update in the coupon color.
        if (state.expirationDate == null) {
            findViewById<LinearLayout>(R.id.expirationLayout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.expirationLayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.expirationLayout).background = object : GradientDrawable() {
                init {
                    // 64 dp converted to pixels and truncated to whole pixels. The eight values
                    // are the x and y radii of the four corners.
                    val cornerRadiusPx = (64 * screenDensityFactor).toInt().toFloat()
                    shape = RECTANGLE
                    cornerRadii = floatArrayOf(
                        cornerRadiusPx, cornerRadiusPx,
                        cornerRadiusPx, cornerRadiusPx,
                        cornerRadiusPx, cornerRadiusPx,
                        cornerRadiusPx, cornerRadiusPx,
                    )
                    setColor(
                        BaseApplication.instance.resources.getColor(R.color.transparent)
                    )
                    // The outline is 2 dp wide, truncated to whole pixels, drawn in the coupon
                    // color over a transparent fill.
                    setStroke((2 * screenDensity).toInt(), state.color)
                }
            }
            findViewById<TextView>(R.id.expirationLayoutTextView1).setTextColor(state.color)
            findViewById<TextView>(R.id.daysTillExpirationTextView).setTextColor(state.color)
            val dateNow = Time(System.currentTimeMillis())
            val dateExpiration = state.expirationDate
            // Negative once the expiration date has passed.
            val msTillExpiration = dateExpiration.epochMs - dateNow.epochMs
            // Integer division truncates toward zero, then 1 is added. With 36 hours left this
            // gives 1 + 1 = 2 days, with 5 hours left it gives 1, and anything up to just under a
            // day past expiration also gives 1.
            val daysTillExpiration = (Duration(msTillExpiration).inMs / 86400000).toInt() + 1
            val daysTillExpirationString = when {
                // The 11..14 check comes first, so 11, 12 and 112 use days_many rather than the
                // one or few forms. 21 gives days_one, 23 gives days_few and 25 gives days_many. A
                // negative count such as -3 has a negative remainder and falls through to
                // days_many.
                daysTillExpiration % 100 in 11..14 -> getResString(R.string.days_many)
                daysTillExpiration % 10 == 1 -> getResString(R.string.days_one)
                daysTillExpiration % 10 in 2..4 -> getResString(R.string.days_few)
                else -> getResString(R.string.days_many)
            }
            findViewById<TextView>(R.id.daysTillExpirationTextView).text = "$daysTillExpiration $daysTillExpirationString"
        }
        // Unlike the other text views, the description goes through setHtmlOrPlainString rather
        // than a plain text assignment.
        findViewById<TextView>(R.id.descriptionTextView).setHtmlOrPlainString(state.descriptionHtml)
    }
}
