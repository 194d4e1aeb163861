/*
 * Binds a loaded charity project to an inflated layout: title, cover image, HTML description,
 * collected and wanted amounts with a weighted progress bar, and a button whose look and behaviour
 * follow the project's mode. initSubject inflates the layout once and wires scroll-driven
 * elevation; onUpdateState rebinds the views each time a new state arrives. The cover loads
 * asynchronously: SVG URLs go through BackgroundExecutor with results posted to the UI thread, and
 * other URLs go through getBitmapFromUrlJob. coverTask and coverLoadIndex carry state between
 * updates so that a newer update can cancel or ignore an older load.
 */
package com.lanvovel.mellevo.ui.charity.project

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.CharityProject

import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.android.graphics.bitmap.fromurl.job.getBitmapFromUrlJob
import ic.android.graphics.svg.loadSvgDrawableFromUrl
import ic.android.graphics.svg.svgDrawablesByUrlString
import ic.android.storage.res.strings.getResString
import ic.android.ui.view.setForegroundFromResource
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.handler.executor.UiThreadExecutor
import ic.android.util.units.screenDensity
import ic.base.primitives.int32.asBigDecimal
import ic.base.throwables.IoException
import ic.base.throwables.NotNeeded
import ic.base.throwables.UnableToParse
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.Task
import ic.graphics.image.ResizeMode
import ic.interfaces.action.Action
import ic.interfaces.executor.BackgroundExecutor
import ic.interfaces.executor.Executor
import ic.network.http.HttpException
import ic.parallel.sync.Lock
import ic.util.load.LoadMode
import ic.util.text.number.formatNumber

import java.util.Locale

/**
 * Subclasses provide navigation to the amount entry and apply the top elevation that the scroll
 * listener computes.
 */
abstract class CharityProjectLoadedViewCarrier : GenerativeViewCarrier.UnitTransition<CharityProject>() {

    /**
     * Cancel handle for a pending SVG cover load. Only the SVG branch assigns it; the bitmap
     * branch leaves it null.
     */
    private var coverTask: Task? = null

    /**
     * Incremented on every update. The bitmap callback compares its captured copy with this field
     * and drops results from an older update.
     */
    private var coverLoadIndex = 0

    override fun initSubject() = inflateView(R.layout.charity_project_loaded).apply {

        val scrollView = findViewById<ScrollView>(R.id.scrollView)

        // View.setOnScrollChangeListener needs API 23, so on older devices the top elevation is
        // never changed by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                // Top elevation grows from 0 to 8dp over the first 48dp of scroll
                val scrollDp = scrollY / screenDensity
                // Example at density 3: scrollY 72px gives 24dp, ratio 0.5, and 0.5 * 8 * 3 = 12px
                // elevation; from 48dp onward the ratio stays 1.
                val elevationRatio = (scrollDp / 48).coerceIn(0F, 1F)
                setContainerTopElevationPx((elevationRatio * 8 * screenDensity).toInt())
            }
        }
    }

    override fun onUpdateState(subject: View, state: CharityProject, transition: Unit?) {

        subject.findViewById<TextView>(R.id.titleTextView).text = state.title

        subject.findViewById<ImageView>(R.id.coverImageView).let { imageView ->

            coverTask?.cancel()
            // The previous load is cancelled before the index is bumped, so its result is not
            // applied over the new project's cover.
            coverTask = null
            coverLoadIndex++
            val loadIndex = coverLoadIndex
            val imageUrl = state.coverImageUrl
            // Clears the old cover at once; it stays transparent when the URL is null or blank, or
            // when loading fails.
            imageView.setImageResource(ic.android.R.color.transparent)
            if (imageUrl != null && imageUrl.isNotBlank()) when {

                // The suffix check is case-sensitive and literal, so ".SVG" or a URL with a query
                // string after ".svg" takes the bitmap branch.
                imageUrl.endsWith(".svg") -> {
                    // A cached drawable is shown immediately, but a fresh load still runs and
                    // replaces it on success.
                    svgDrawablesByUrlString.get(imageUrl)?.let { imageView.setImageDrawable(it) }
                    val callbackExecutor: Executor = UiThreadExecutor
                    // The lock guards isCanceled and isFinished, which the background action, the
                    // UI-thread callbacks and the cancel task all share.
                    val lock = Lock()
                    var isCanceled = false
                    var isFinished = false
                    val stoppable = BackgroundExecutor.execute(object : Action {
                        override fun run() {
                            val drawable = try {
                                // The drawable is requested at 96 by 96.
                                loadSvgDrawableFromUrl(imageUrl, 96, 96) { it }
                            } catch (thrown: Throwable) {
                                // The failure is handed to the UI thread so that isFinished and
                                // rethrowing happen there, under the same lock as cancellation.
                                callbackExecutor.execute(object : Action {
                                    override fun run() {
                                        synchronized(lock) {
                                            if (!isCanceled) {
                                                isFinished = true
                                                // Network and parse failures are ignored, anything else is rethrown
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
                                // Returning here keeps the success callback from also being
                                // posted.
                                return
                            }
                            callbackExecutor.execute(object : Action {
                                override fun run() {
                                    synchronized(lock) {
                                        if (!isCanceled) {
                                            isFinished = true
                                            // The cache is updated only for loads that were not
                                            // cancelled, together with the image.
                                            svgDrawablesByUrlString.set(imageUrl, drawable)
                                            imageView.setImageDrawable(drawable)
                                        }
                                    }
                                }
                            })
                        }
                    })
                    // The cancel handle is stored only if no callback has already marked the load
                    // finished by the time execute returns.
                    if (!isFinished) {
                        coverTask = object : Task {
                            override fun cancel() {
                                synchronized(lock) {
                                    // A repeated cancel returns early and does not start another
                                    // stop thread.
                                    if (isCanceled) return
                                }
                                if (stoppable != null) {
                                    // Stopping runs on its own thread so that the UI thread does
                                    // not wait for it; NotNeeded is swallowed.
                                    object : ic.parallel.thread.Thread() {
                                        override fun toDoInBackground() {
                                            try {
                                                stoppable.stopOrThrowNotNeeded()
                                            } catch (notNeeded: NotNeeded) {}
                                        }
                                    }.startNonBlockingOrThrowNotNeeded()
                                }
                                synchronized(lock) {
                                    // The flag is set under the lock, so any UI callback that runs
                                    // afterwards skips both the cache update and the image.
                                    isCanceled = true
                                }
                            }
                        }
                    }
                }
                else -> getBitmapFromUrlJob.start(
                    GetBitmapFromUrlInput(
                        imageUrl,
                        BackgroundExecutor,
                        UiThreadExecutor,
                        LoadMode.CacheFirst(),
                        ResizeMode.LeaveAsIs,
                    ),
                    object : JobCallbackWithFailureAndProgress<Bitmap?, GetBitmapFromUrlFailure, Unit>() {
                        // Every failure type is ignored, leaving the transparent placeholder in
                        // place.
                        override fun onFailure(failure: GetBitmapFromUrlFailure) {
                            when (failure) {
                                is GetBitmapFromUrlFailure.ConnectionFailure -> {}
                                is GetBitmapFromUrlFailure.HttpFailure -> failure.httpResponse
                                else -> {}
                            }
                        }
                        override fun onSuccess(output: Bitmap?) {
                            // A newer update has started, so this result belongs to a previous
                            // project and is dropped.
                            if (loadIndex != coverLoadIndex) return
                            // A null bitmap clears the view instead of keeping any earlier image.
                            if (output == null) imageView.setImageResource(ic.android.R.color.transparent)
                            else imageView.setImageBitmap(output)
                        }
                        override fun onFinish() {}
                        override fun onProgress(progress: Unit) {}
                    }
                )
            }
        }

        // descriptionHtml is assigned to the text as is.
        subject.findViewById<TextView>(R.id.descriptionTextView).text = state.descriptionHtml

        // The whole block is hidden only when both amounts are missing. When only one is missing,
        // its block is INVISIBLE, so it keeps its space and the other block does not shift.
        if (state.collectedUah == null && state.wantedUah == null) {
            subject.findViewById<LinearLayout>(R.id.amountBlock).visibility = View.GONE
        }

        else {

            subject.findViewById<LinearLayout>(R.id.amountBlock).visibility = View.VISIBLE

            if (state.collectedUah != null) {
                subject.findViewById<LinearLayout>(R.id.collectedBlock).visibility = View.VISIBLE
                // The amount is grouped with the pattern and followed by the currency string
                // resource.
                subject.findViewById<TextView>(R.id.collectedTextView).text = "${state.collectedUah!!.asBigDecimal.formatNumber("###,###", Locale.getDefault(), ' ')} ${getResString(R.string.uah)}"
            }
            else {
                subject.findViewById<LinearLayout>(R.id.collectedBlock).visibility = View.INVISIBLE
            }

            if (state.wantedUah != null) {
                subject.findViewById<LinearLayout>(R.id.wantedBlock).visibility = View.VISIBLE
                subject.findViewById<TextView>(R.id.wantedTextView).text = "${state.wantedUah!!.asBigDecimal.formatNumber("###,###", Locale.getDefault(), ' ')} ${getResString(R.string.uah)}"
            }
            else {
                subject.findViewById<LinearLayout>(R.id.wantedBlock).visibility = View.INVISIBLE
            }
        }

        if (state.collectedUah != null && state.wantedUah != null) {
            subject.findViewById<LinearLayout>(R.id.progressBar).visibility = View.VISIBLE
            // The bar splits by layout weight with width 0 and height MATCH_PARENT: collected
            // 30000 and wanted 100000 give weights 30000 and 70000, so 30% is filled.
            subject.findViewById<View>(R.id.progressBarCollectedView).layoutParams = LinearLayout.LayoutParams(0, -1, state.collectedUah!!.toFloat())
            // When collected exceeds wanted, the remainder is coerced to 0 and the bar shows full.
            subject.findViewById<Space>(R.id.progressBarRemainingView).layoutParams = LinearLayout.LayoutParams(0, -1, (state.wantedUah!! - state.collectedUah!!).coerceIn(range = 0..Int.MAX_VALUE).toFloat())
        }
        else {
            subject.findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE
        }

        when (state.mode) {

            CharityProject.Mode.Active -> {

                subject.findViewById<FrameLayout>(R.id.applyButton).visibility = View.VISIBLE
                // Background, foreground, clickable and focusable are reapplied because the same
                // view may have been styled as Finished in an earlier update.
                subject.findViewById<FrameLayout>(R.id.applyButton).setBackgroundResource(R.drawable.round_corners_8dp_black)
                subject.findViewById<FrameLayout>(R.id.applyButton).setForegroundFromResource(R.drawable.round_corners_8dp_ripple_white)
                subject.findViewById<FrameLayout>(R.id.applyButton).isClickable = true
                subject.findViewById<FrameLayout>(R.id.applyButton).isFocusable = true
                subject.findViewById<ImageView>(R.id.applyButtonIcon).visibility = View.VISIBLE
                subject.findViewById<TextView>(R.id.applyButtonTextView).text = getResString(R.string.charitySupport)

                subject.findViewById<FrameLayout>(R.id.applyButton).setOnClickListener {
                    // The listener captures this update's state, and a later update replaces it.
                    goToEnterAmount(state)
                }
            }

            CharityProject.Mode.Finished -> {

                subject.findViewById<FrameLayout>(R.id.applyButton).visibility = View.VISIBLE

                // The empty listener replaces an earlier Active listener. setOnClickListener also
                // makes the view clickable, so isClickable = false must come after it.
                subject.findViewById<FrameLayout>(R.id.applyButton).setOnClickListener {  }

                subject.findViewById<FrameLayout>(R.id.applyButton).setBackgroundResource(R.drawable.round_corners_8dp_c0c0c0)
                subject.findViewById<FrameLayout>(R.id.applyButton).isClickable = false
                subject.findViewById<FrameLayout>(R.id.applyButton).isFocusable = false
                subject.findViewById<ImageView>(R.id.applyButtonIcon).visibility = View.GONE
                subject.findViewById<TextView>(R.id.applyButtonTextView).text = getResString(R.string.charityFinished)

            }

            CharityProject.Mode.Info -> {

                // INVISIBLE keeps the button's space in the layout.
                subject.findViewById<FrameLayout>(R.id.applyButton).visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Called from the Active button's click with the project that was bound when the listener was
     * set.
     */
    protected abstract fun goToEnterAmount(project: CharityProject)

    /**
     * Called from the scroll listener with a value from 0 up to 8dp in pixels.
     */
    protected abstract fun setContainerTopElevationPx(elevationPx: Int)
}
