/*
 * Builds the transaction detail screen: initSubject inflates the layout, and onOpen looks up views
 * in that subject and fills them from the transaction. The logo loads by one of two asynchronous
 * paths. URLs ending in .svg use a background load whose UI-thread callback writes the view and
 * cache only if a lock-guarded isCanceled flag is still false; the registered Task sets that flag.
 * Other URLs go through getBitmapFromUrlJob with cache-first loading. Name, time, amount, cost and
 * issuer views are set directly from transaction fields.
 */
package com.lanvovel.mellevo.ui.scard.transaction

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import ic.util.time.ext.asJavaDate
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.android.graphics.bitmap.fromurl.job.getBitmapFromUrlJob
import ic.android.graphics.svg.loadSvgDrawableFromUrl
import ic.android.graphics.svg.svgDrawablesByUrlString
import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.linear.LinearLayout
import ic.android.ui.view.text.TextView
import ic.android.util.handler.executor.UiThreadExecutor
import ic.android.util.locale.currentLocale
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
import ic.util.text.date.formatDate

class ScardTransactionViewController(
    private val transaction: ScardTransaction
) : BaseGenerativeViewController() {

    override fun initSubject(): View {
        val context = environment.context
        // Passing the parent with attachToRoot false applies its layout params without adding the
        // view to it.
        val containerView = environment.parentView
        return LayoutInflater
            .from(context)
            .inflate(R.layout.scard_transaction, containerView, false)
    }

    override fun onOpen() {

        // The cast assumes environment.context is an Activity; any other context throws
        // ClassCastException on tap.
        subject.findViewById<ImageView>(R.id.backButton).setOnClickListener {
            (environment.context as Activity).onBackPressed()
        }

        val logoImageView = subject.findViewById<ImageView>(R.id.logoImageView)
        val logoUrl = transaction.logoUrl
        // Clears the logo first so nothing stale shows while loading, or when the URL is null or
        // blank.
        logoImageView.setImageResource(ic.android.R.color.transparent)
        if (!logoUrl.isNullOrBlank()) {
            // The suffix test is case-sensitive, so a URL ending in ".SVG" takes the bitmap path.
            if (logoUrl.endsWith(".svg")) {
                // Show the cached SVG right away, then reload it in the background
                val cachedDrawable = svgDrawablesByUrlString.get(logoUrl)
                if (cachedDrawable != null) {
                    logoImageView.setImageDrawable(cachedDrawable)
                }
                val callbackExecutor: Executor = UiThreadExecutor
                // lock guards isCanceled and isFinished, which are written both by the UI-thread
                // callbacks and by cancel.
                val lock = Lock()
                var isCanceled = false
                var isFinished = false
                val stoppable = BackgroundExecutor.execute(object : Action {
                    override fun run() {
                        val drawable: Drawable
                        try {
                            // Asks for a 96 by 96 drawable; the trailing lambda returns its
                            // argument unchanged.
                            drawable = loadSvgDrawableFromUrl(logoUrl, 96, 96) { it }
                        } catch (thrown: Throwable) {
                            // Failures are reported on the UI thread. IoException, HttpException
                            // and UnableToParse leave the cached or transparent image, and any
                            // other throwable is rethrown on the callback executor.
                            callbackExecutor.execute(object : Action {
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
                            // Returns here because drawable was never assigned, so the success
                            // callback must not be queued.
                            return
                        }
                        // Caching the drawable lets the next opening show it at once through the
                        // cache lookup above.
                        callbackExecutor.execute(object : Action {
                            override fun run() {
                                synchronized(lock) {
                                    if (!isCanceled) {
                                        isFinished = true
                                        svgDrawablesByUrlString.set(logoUrl, drawable)
                                        logoImageView.setImageDrawable(drawable)
                                    }
                                }
                            }
                        })
                    }
                })
                // A cancellable task is registered only if the load has not already finished by
                // the time execute returns.
                if (!isFinished) {
                    val task: Task = object : Task {
                        override fun cancel() {
                            // A second call to cancel returns here, because the first call has
                            // already set isCanceled.
                            synchronized(lock) {
                                if (isCanceled) return
                            }
                            if (stoppable != null) {
                                // The stop request runs on its own thread so cancel does not block
                                // its caller; NotNeeded from the stop is ignored.
                                object : ic.parallel.thread.Thread() {
                                    override fun toDoInBackground() {
                                        try {
                                            stoppable.stopOrThrowNotNeeded()
                                        } catch (notNeeded: NotNeeded) {}
                                    }
                                }.startNonBlockingOrThrowNotNeeded()
                            }
                            // Any callback that runs after this point sees isCanceled under the
                            // lock and drops its result.
                            synchronized(lock) {
                                isCanceled = true
                            }
                        }
                    }
                    // Hands the task to notifyTaskStarted so its cancel can be invoked from
                    // outside this method.
                    notifyTaskStarted(task)
                }
            } else {
                // Loads from cache first, keeps the original size, decodes in the background and
                // calls back on the UI thread.
                getBitmapFromUrlJob.start(
                    GetBitmapFromUrlInput(
                        logoUrl,
                        BackgroundExecutor,
                        UiThreadExecutor,
                        LoadMode.CacheFirst(),
                        ResizeMode.LeaveAsIs
                    ),
                    object : JobCallbackWithFailureAndProgress<Bitmap?, GetBitmapFromUrlFailure, Unit>() {
                        override fun onFailure(failure: GetBitmapFromUrlFailure) {
                            // Every failure kind is ignored, so the logo stays transparent.
                            when (failure) {
                                is GetBitmapFromUrlFailure.ConnectionFailure -> {}
                                is GetBitmapFromUrlFailure.HttpFailure -> failure.httpResponse
                                is GetBitmapFromUrlFailure.UnsupportedFormat -> {}
                            }
                        }
                        override fun onSuccess(output: Bitmap?) {
                            // A null bitmap resets the logo to transparent rather than leaving an
                            // earlier image.
                            if (output == null) {
                                logoImageView.setImageResource(ic.android.R.color.transparent)
                            } else {
                                logoImageView.setImageBitmap(output)
                            }
                        }
                        override fun onFinish() {}
                        override fun onProgress(progress: Unit) {}
                    }
                )
            }
        }

        subject.findViewById<TextView>(R.id.nameTextView).text =
            transaction.name

        subject.findViewById<TextView>(R.id.timeTextView).text =
            formatDate(transaction.time.asJavaDate, "dd MMMM yyyy, HH:mm", currentLocale, false)

        // When isCount is true, the litres row shows fuelAmountL; otherwise the whole litres row
        // is hidden.
        if (transaction.isCount) {
            subject.findViewById<TextView>(R.id.amountTextView).text =
                transaction.fuelAmountL.toString()
        } else {
            subject.findViewById<LinearLayout>(R.id.litresLayout).visibility = View.GONE
        }

        // The cost is shown as its string form, a space and the hryvnia sign.
        subject.findViewById<TextView>(R.id.costTextView).text =
            "${transaction.costUah} ₴"

        // Null issuer fields become empty strings, so the text "null" never appears.
        subject.findViewById<android.widget.TextView>(R.id.issuerNameTextView).text =
            transaction.issuerName.orEmpty()

        subject.findViewById<android.widget.TextView>(R.id.issuerAddressTextView).text =
            transaction.issuerAddress.orEmpty()

        // The branded logo is shown only when isMellevo is true. Every other issuer gets the generic
        // logo.
        if (transaction.isMellevo)
            subject.findViewById<ImageView>(R.id.issuerLogoImageView)
                .setImageResource(R.drawable.mellevo_logo_black)
        else
            subject.findViewById<ImageView>(R.id.issuerLogoImageView)
                .setImageResource(R.drawable.unknown_issuer_logo_black)

    }

}
