/*
 * Shows one coupon in an inflated layout whose close button logs an analytics event and finishes
 * the activity. onUpdateState fills every view from the Coupon on each state change: an optional
 * remote image, an optional QR code, an icon and text for amount, name, description, expiry and
 * remaining count. Remote images go through setImageFromUrl, which keeps the pending load for each
 * ImageView in imageLoadTasks so a newer request cancels the older one. SVG loads run on the
 * background executor and report back on the UI thread under a lock shared with their cancel task,
 * while other images use the bitmap job. The QR bitmap is built synchronously during the update.
 */
package com.lanvovel.mellevo.ui.coupons.coupon

import ic.util.time.ext.asJavaDate
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logAnalyticsCouponCloseEvent
import com.lanvovel.mellevo.html.setHtmlOrPlainString
import com.lanvovel.mellevo.model.coupons.Coupon
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.android.graphics.bitmap.fromurl.job.getBitmapFromUrlJob
import ic.android.graphics.svg.loadSvgDrawableFromUrl
import ic.android.graphics.svg.svgDrawablesByUrlString
import ic.android.storage.res.strings.getResString
import ic.android.ui.view.ProportionallyScaledImageView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.handler.executor.UiThreadExecutor
import ic.base.throwables.IoException
import ic.base.throwables.NotNeeded
import ic.base.throwables.UnableToParse
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.Task
import ic.graphics.image.ResizeMode
import ic.interfaces.action.Action
import ic.interfaces.executor.BackgroundExecutor
import ic.network.http.HttpException
import ic.parallel.sync.Lock
import ic.parallel.thread.Thread
import ic.util.load.LoadMode
import ic.util.text.date.formatDate
import java.util.Locale

/**
 * View carrier whose state is a Coupon and whose transition type is Unit, so onUpdateState always
 * receives a Unit or null transition.
 */
class CouponViewCarrier : GenerativeViewCarrier.UnitTransition<Coupon>() {

    /**
     * Inflates the layout once and wires the close button; the remaining content is set later by
     * onUpdateState.
     */
    override fun initSubject(): View {
        val layout = inflateView(R.layout.coupon)
        layout.findViewById<View>(R.id.closeButton).setOnClickListener {
            logAnalyticsCouponCloseEvent()
            activity.finish()
        }
        return layout
    }

    // The load still running for each image view, canceled when the view is given another image.
    private val imageLoadTasks = mutableMapOf<ImageView, Task?>()

    // SVG images are loaded at 96×96 px and cached by URL, other images go through the bitmap job
    private fun ImageView.setImageFromUrl(
        urlString: String?,
        loadMode: LoadMode,
        resizeMode: ResizeMode
    ) {
        // Canceled first, so the previous coupon's late result never replaces this one's image.
        imageLoadTasks.remove(this)?.cancel()
        // Cleared before the blank check, so a null or blank URL leaves the view empty rather than
        // keeping the previous coupon's image.
        setImageResource(ic.android.R.color.transparent)
        if (urlString == null || urlString.isBlank()) return
        // The suffix test is case-sensitive and checks the whole string, so a URL such as
        // "a.svg?v=1" takes the bitmap branch.
        if (urlString.endsWith(".svg")) {
            val cachedDrawable = svgDrawablesByUrlString[urlString]
            // A cached drawable is shown at once, but the load below still runs and replaces it
            // with a fresh copy when it succeeds.
            if (cachedDrawable != null) {
                setImageDrawable(cachedDrawable)
            }
            // The lock guards isCanceled and isFinished, which are shared by the UI-thread
            // callbacks and the cancel task.
            val lock = Lock()
            var isCanceled = false
            var isFinished = false
            val stoppable = BackgroundExecutor.execute(object : Action {
                override fun run() {
                    val drawable: Drawable
                    try {
                        drawable = loadSvgDrawableFromUrl(urlString, 96, 96) { it }
                    } catch (thrown: Throwable) {
                        // Results are handed to the UI thread before touching the view; the
                        // isCanceled check there drops results that arrive after the view was
                        // given another image.
                        UiThreadExecutor.execute(object : Action {
                            override fun run() {
                                synchronized(lock) {
                                    if (!isCanceled) {
                                        isFinished = true
                                        // IO, HTTP and parse failures leave the transparent
                                        // placeholder, and any other throwable is rethrown on the
                                        // UI thread.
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
                                    // The cache is written only for loads that were not canceled.
                                    svgDrawablesByUrlString[urlString] = drawable
                                    setImageDrawable(drawable)
                                }
                            }
                        }
                    })
                }
            })
            // The cancellation task is kept until the view is given another image
            if (!isFinished) {
                imageLoadTasks[this] = object : Task {
                    // A second cancel returns early because isCanceled is already true.
                    override fun cancel() {
                        synchronized(lock) {
                            if (isCanceled) return
                        }
                        if (stoppable != null) {
                            // Stopping runs on its own thread so the UI caller is not held while
                            // the background load stops; NotNeeded means there is nothing left to
                            // stop.
                            object : Thread() {
                                override fun toDoInBackground() {
                                    try {
                                        stoppable.stopOrThrowNotNeeded()
                                    } catch (notNeeded: NotNeeded) {}
                                }
                            }.startNonBlockingOrThrowNotNeeded()
                        }
                        // Set last, so any success or failure callback still queued on the UI
                        // thread sees it and does nothing.
                        synchronized(lock) {
                            isCanceled = true
                        }
                    }
                }
            }
        } else {
            // The job returns a Task, which is stored so the next call on this view can cancel it.
            imageLoadTasks[this] = getBitmapFromUrlJob.start(
                GetBitmapFromUrlInput(urlString, BackgroundExecutor, UiThreadExecutor, loadMode, resizeMode),
                object : JobCallbackWithFailureAndProgress<Bitmap?, GetBitmapFromUrlFailure, Unit>() {
                    // Failures of any kind change nothing, so the view keeps the transparent
                    // placeholder.
                    override fun onFailure(failure: GetBitmapFromUrlFailure) {
                        when (failure) {
                            is GetBitmapFromUrlFailure.ConnectionFailure -> {}
                            is GetBitmapFromUrlFailure.HttpFailure -> failure.httpResponse
                            else -> {}
                        }
                    }
                    override fun onSuccess(output: Bitmap?) {
                        // A null bitmap from the job resets the view to transparent instead of
                        // keeping stale content.
                        if (output == null) {
                            setImageResource(ic.android.R.color.transparent)
                        } else {
                            setImageBitmap(output)
                        }
                    }
                    override fun onFinish() {}
                    override fun onProgress(progress: Unit) {}
                }
            )
        }
    }

    override fun onUpdateState(subject: View, state: Coupon, transition: Unit?) {

        // Only null hides the image block; a blank URL keeps it visible with an empty image.
        if (state.imageUrl == null) {
            subject.findViewById<View>(R.id.imageLayout).visibility = View.GONE
        } else {
            subject.findViewById<View>(R.id.imageLayout).visibility = View.VISIBLE

            subject.findViewById<ProportionallyScaledImageView>(R.id.imageView).apply {
                // CacheFirst with LeaveAsIs shows the image at its downloaded size.
                setImageFromUrl(
                    state.imageUrl,
                    loadMode = LoadMode.CacheFirst(),
                    resizeMode = ResizeMode.LeaveAsIs
                )
            }
        }

        if (state.qrString == null) {
            subject.findViewById<View>(R.id.qrLayout).visibility = View.GONE
        } else {
            subject.findViewById<View>(R.id.qrLayout).visibility = View.VISIBLE

            val barcodeEncoder = BarcodeEncoder()
            // Encodes the string into a 256×256 QR matrix on the calling thread, regenerated on
            // every update.
            val bitMatrix = MultiFormatWriter().encode(
                state.qrString,
                BarcodeFormat.QR_CODE,
                256,
                256
            )
            val encodedBitmap: Bitmap = barcodeEncoder.createBitmap(bitMatrix)
            val qrImage = subject.findViewById<ImageView>(R.id.qrView)
            qrImage.setImageBitmap(encodedBitmap)
        }

        // The icon view is always updated, so a null iconUrl clears it to transparent;
        // MaxDimension(256) limits the bitmap size.
        subject.findViewById<ImageView>(R.id.iconView).apply {
            setImageFromUrl(
                state.iconUrl,
                resizeMode = ResizeMode.MaxDimension(256),
                loadMode = LoadMode.CacheFirst()
            )
        }

        subject.findViewById<android.widget.TextView>(R.id.amountTextView).apply {
            text = state.amountString
        }

        subject.findViewById<android.widget.TextView>(R.id.nameTextView).apply {
            text = state.name
        }

        subject.findViewById<ic.android.ui.view.text.TextView>(R.id.descriptionTextView).apply {
            // The description may contain HTML or plain text; setHtmlOrPlainString handles both.
            setHtmlOrPlainString(state.descriptionHtml)
        }

        subject.findViewById<android.widget.TextView>(R.id.expirationDateTextView).apply {
            // Produces the label, a space, then the date as two-digit day, two-digit month and
            // four-digit year; with no expiration date the text is the label plus a trailing
            // space.
            text = getResString(R.string.couponValidTill) + " " + state.expirationDate?.let {
                formatDate(it.asJavaDate, "dd.MM.yyyy", Locale.getDefault(), false)
            }.orEmpty()
        }

        subject.findViewById<android.widget.TextView>(R.id.remainingTextView).apply {
            // With remainingCount 3 the text is the label followed by ": 3"; with null the view
            // shows an empty string.
            text = state.remainingCount
                ?.let { getResString(R.string.remainingCoupons) + ": " + it }
                .orEmpty()
        }
    }
}
