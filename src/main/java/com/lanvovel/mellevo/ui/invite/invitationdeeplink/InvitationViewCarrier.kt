/*
 * Shows an invitation in a dialog view, filling an image, a title, an HTML-or-plain message and a
 * close button from the abstract invitation. The view is inflated once, and onUpdateState rebinds
 * all four parts. The image path depends on the URL: SVG files load on a background executor, and
 * their result is posted to the UI thread and cached by URL. Other formats go through the bitmap
 * job with cache-first loading. The svgLoadTask field is shared between rebinding and the close
 * button, so either one can cancel a pending SVG load before it reaches the image view.
 */
package com.lanvovel.mellevo.ui.invite.invitationdeeplink

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.html.setHtmlOrPlainString
import com.lanvovel.mellevo.model.invite.Invitation

import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.android.graphics.bitmap.fromurl.job.getBitmapFromUrlJob
import ic.android.graphics.svg.svgDrawablesByUrlString
import ic.android.graphics.svg.loadSvgDrawableFromUrl
import ic.android.storage.res.strings.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.handler.executor.UiThreadExecutor
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.Task
import ic.graphics.image.ResizeMode
import ic.interfaces.action.Action
import ic.interfaces.executor.BackgroundExecutor
import ic.interfaces.stoppable.Stoppable
import ic.parallel.sync.Lock
import ic.parallel.thread.Thread
import ic.util.load.LoadMode

import ic.base.throwables.IoException
import ic.base.throwables.NotNeeded
import ic.base.throwables.UnableToParse
import ic.network.http.HttpException

/**
 * Subclasses supply the invitation data and the dismissal behaviour, and this class owns view
 * binding and image loading.
 */
internal abstract class InvitationViewCarrier : GenerativeViewCarrier.UnitState() {

    protected abstract val invitation: Invitation

    protected abstract fun closeDialog()

    /**
     * Cancel handle for the SVG load in flight, or null when none is pending; it is replaced on
     * every rebind.
     */
    private var svgLoadTask: Task? = null

    override fun initSubject(): View {
        val view = inflateView(R.layout.invitation)
        val closeButton = view.findViewById<TextView>(R.id.closeButton)
        closeButton.setOnClickListener {
            // Canceling first makes a later SVG result skip setting the drawable, because the
            // posted action checks isCanceled.
            svgLoadTask?.cancel()
            svgLoadTask = null
            closeDialog()
        }
        return view
    }

    override fun onUpdateState(subject: View, state: Unit, transition: Unit?) {

        // Image view
        subject.findViewById<ImageView>(R.id.imageView).let { imageView ->
            svgLoadTask?.cancel()
            // Any earlier load is canceled so that a slower result for a previous URL cannot
            // overwrite the current image.
            svgLoadTask = null
            val imageUrlString: String? = invitation.imageUrl
            // The image is cleared before loading, so a null, blank or failed URL leaves a
            // transparent image instead of a stale one.
            imageView.setImageResource(ic.android.R.color.transparent)
            if (!imageUrlString.isNullOrBlank()) {
                // The extension check is case-sensitive, so a URL ending in ".SVG" takes the
                // bitmap path below.
                if (imageUrlString.endsWith(".svg")) {
                    // A cached drawable is shown at once, but the SVG is still reloaded and
                    // replaces it when the load succeeds.
                    val drawable = svgDrawablesByUrlString[imageUrlString]
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable)
                    }
                    // SVG is loaded in background, result is delivered on the UI thread unless canceled
                    val lock = Lock()
                    var isCanceled = false
                    var isFinished = false
                    val stoppable: Stoppable? = BackgroundExecutor.execute(object : Action {
                        override fun run() {
                            val loadedDrawable: Drawable
                            try {
                                // The SVG is rendered at 96 by 96.
                                loadedDrawable = loadSvgDrawableFromUrl(imageUrlString, 96, 96) { it }
                            } catch (thrown: Throwable) {
                                UiThreadExecutor.execute(object : Action {
                                    override fun run() {
                                        synchronized(lock) {
                                            if (!isCanceled) {
                                                isFinished = true
                                                // IO, HTTP and parse failures are swallowed and
                                                // leave the image transparent, while any other
                                                // throwable is rethrown on the UI thread.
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
                                            // Caching by URL string lets the next rebind of the
                                            // same URL show the drawable before its reload
                                            // finishes.
                                            svgDrawablesByUrlString[imageUrlString] = loadedDrawable
                                            imageView.setImageDrawable(loadedDrawable)
                                        }
                                    }
                                }
                            })
                        }
                    })
                    // A cancel handle is installed only while no result has been delivered.
                    if (!isFinished) {
                        svgLoadTask = object : Task {
                            override fun cancel() {
                                synchronized(lock) {
                                    // A second cancel returns here without stopping anything
                                    // again.
                                    if (isCanceled) return
                                }
                                if (stoppable != null) {
                                    // The stop request runs on its own thread so cancel() does not
                                    // block the caller, and NotNeeded is ignored.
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
                    // Bitmaps are loaded cache-first at their original size, with callbacks
                    // delivered through UiThreadExecutor.
                    getBitmapFromUrlJob.start(
                        GetBitmapFromUrlInput(
                            imageUrlString,
                            BackgroundExecutor,
                            UiThreadExecutor,
                            LoadMode.CacheFirst(),
                            ResizeMode.LeaveAsIs,
                        ),
                        object : JobCallbackWithFailureAndProgress<
                                Bitmap?,
                                GetBitmapFromUrlFailure,
                                Unit>() {
                            override fun onSuccess(output: Bitmap?) {
                                when {
                                    // A null bitmap leaves the image transparent.
                                    output == null -> {
                                        imageView.setImageResource(ic.android.R.color.transparent)
                                    }
                                    else -> {
                                        imageView.setImageBitmap(output)
                                    }
                                }
                            }

                            override fun onFailure(failure: GetBitmapFromUrlFailure) {
                                // Every failure kind is ignored, so the image stays transparent as
                                // set before loading.
                                when (failure) {
                                    is GetBitmapFromUrlFailure.ConnectionFailure -> {}
                                    is GetBitmapFromUrlFailure.HttpFailure -> {
                                        failure.httpResponse
                                    }
                                    is GetBitmapFromUrlFailure.UnsupportedFormat -> {}
                                }
                            }

                            override fun onProgress(progress: Unit) {}

                            override fun onFinish() {}
                        }
                    )
                }
            }
        }

        // Title text view
        subject.findViewById<TextView>(R.id.titleTextView).apply {
            // A null title is shown as empty text.
            text = invitation.title.orEmpty()
        }

        // Message text view
        subject.findViewById<TextView>(R.id.messageTextView).apply {
            // A null message becomes an empty string before it is rendered as HTML or plain text.
            setHtmlOrPlainString(invitation.messageHtml.orEmpty())
        }

        // Close button
        subject.findViewById<TextView>(R.id.closeButton).apply {
            // The localized resource string is used only when okayButtonText is null; an empty
            // string is shown as is.
            text = invitation.okayButtonText ?: getResString(R.string.thanksExclamation)
        }
    }

}
