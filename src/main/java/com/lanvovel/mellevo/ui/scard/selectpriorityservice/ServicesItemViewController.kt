/*
 * Binds one row of a service list: it inflates the row layout, then on each state change it hides
 * or shows the row, loads the service logo and styles the name by selection. SVG logos load on the
 * background executor and are applied on the UI thread. A shared lock guards the canceled and
 * finished flags between those callbacks and the cancel handle. Other images go through the bitmap
 * job, whose results are dropped when bindCount shows a newer bind. Each onSetState cancels the
 * previous SVG task before starting anything, so results from an older bind are discarded.
 */
package com.lanvovel.mellevo.ui.scard.selectpriorityservice

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.ScardService
import ic.android.application.BaseApplication
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.android.graphics.bitmap.fromurl.job.getBitmapFromUrlJob
import ic.android.graphics.svg.loadSvgDrawableFromUrl
import ic.android.graphics.svg.svgDrawablesByUrlString
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.text.TextView
import ic.android.util.handler.executor.UiThreadExecutor
import ic.base.throwables.IoException
import ic.base.throwables.NotNeeded
import ic.base.throwables.UnableToParse
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.Task
import ic.graphics.image.ResizeMode
import ic.interfaces.action.Action
import ic.interfaces.executor.BackgroundExecutor
import ic.interfaces.stoppable.Stoppable
import ic.network.http.HttpException
import ic.parallel.sync.Lock
import ic.util.load.LoadMode

/**
 * Subclasses supply onClick; the factory function taking a lambda is the shown way to create one.
 */
abstract class ServicesItemViewController: BaseGenerativeSetStateViewController<ServicesItem>() {

    /**
     * attachToRoot is false, so the parent only provides layout params and the list container adds
     * the view itself.
     */
    override fun initSubject(): View = LayoutInflater.from(environment.context).inflate(
        R.layout.scard_selectservice_item, environment.parentView, false
    )

    /**
     * Holds the handle for a pending SVG load only; the bitmap path leaves it null and relies on
     * bindCount instead.
     */
    private var logoLoadTask: Task? = null

    /**
     * Goes up on every bind. For example, bind 3 starts a bitmap load, then the row is rebound as
     * 4; the old onSuccess sees 3 != 4 and returns without touching the image.
     */
    private var bindCount = 0

    override fun onOpen() {
        // The state is read at click time, so this listener is set once and follows every later
        // bind.
        subject.setOnClickListener { onClick(this.state.service!!) }
    }

    override fun onSetState(state: ServicesItem) {

        // Cancelling comes before the early return for an empty row, so a row that becomes empty
        // also abandons its old load.
        logoLoadTask?.cancel()
        logoLoadTask = null
        val bindNumber = ++bindCount

        if (state.service == null) {
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            subject.visibility = View.INVISIBLE
            return
        } else {
            subject.visibility = View.VISIBLE
        }

        val serviceLogoImageView = subject.findViewById<ImageView>(R.id.serviceLogoImageView)
        val logoUrl = state.service.logoUrl
        // Clearing first keeps the previous service's logo from showing while the new one loads.
        serviceLogoImageView.setImageResource(ic.android.R.color.transparent)
        if (logoUrl != null && !logoUrl.isBlank()) {
            // The path is chosen by suffix only: "a.svg" takes the SVG path, while "a.png" or
            // "a.svg?v=1" takes the bitmap path.
            if (logoUrl.endsWith(".svg")) {
                // A cached SVG is shown at once, then the logo is reloaded in the background
                val cachedDrawable = svgDrawablesByUrlString.get(logoUrl)
                if (cachedDrawable != null) {
                    serviceLogoImageView.setImageDrawable(cachedDrawable)
                }
                // Guards isCanceled and isFinished, which both the UI-thread callbacks and
                // cancel() read and write.
                val lock = Lock()
                var isCanceled = false
                var isFinished = false
                val stoppable: Stoppable? = BackgroundExecutor.execute(
                    object : Action {
                        override fun run() {
                            val drawable: Drawable = try {
                                loadSvgDrawableFromUrl(logoUrl, 96, 96) { it }
                            } catch (thrown: Throwable) {
                                UiThreadExecutor.execute(
                                    object : Action {
                                        override fun run() {
                                            synchronized(lock) {
                                                if (!isCanceled) {
                                                    isFinished = true
                                                    // Network, HTTP and parse failures are dropped,
                                                    // leaving the cached or transparent image. Any other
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
                                    }
                                )
                                // Returns so that the success post below never runs after a
                                // failure.
                                return
                            }
                            UiThreadExecutor.execute(
                                object : Action {
                                    override fun run() {
                                        synchronized(lock) {
                                            // Checking under the lock drops the result once cancel
                                            // has finished. On success the cache is also
                                            // refreshed, so the next bind of this URL shows it at
                                            // once.
                                            if (!isCanceled) {
                                                isFinished = true
                                                svgDrawablesByUrlString.set(logoUrl, drawable)
                                                serviceLogoImageView.setImageDrawable(drawable)
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }
                )
                // Cancellation handle of the pending load; it is cancelled on the next bind
                if (!isFinished) {
                    logoLoadTask = object : Task {
                        override fun cancel() {
                            synchronized(lock) {
                                // A repeated cancel returns early, so stopping is requested at
                                // most once.
                                if (isCanceled) return
                            }
                            if (stoppable != null) {
                                // Stopping runs on a new thread so cancel does not block the UI
                                // thread, and a NotNeeded from stopping is ignored.
                                object : ic.parallel.thread.Thread() {
                                    override fun toDoInBackground() {
                                        try {
                                            stoppable.stopOrThrowNotNeeded()
                                        } catch (notNeeded: NotNeeded) {}
                                    }
                                }.startNonBlockingOrThrowNotNeeded()
                            }
                            synchronized(lock) {
                                // Any UI callback that takes the lock after this point drops its
                                // result.
                                isCanceled = true
                            }
                        }
                    }
                }
            } else {
                // Loads from cache first at the original size. The work runs on the background
                // executor and the callbacks on the UI thread.
                getBitmapFromUrlJob.start(
                    GetBitmapFromUrlInput(
                        logoUrl, BackgroundExecutor, UiThreadExecutor,
                        LoadMode.CacheFirst(), ResizeMode.LeaveAsIs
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
                            // Results from an earlier bind are discarded.
                            if (bindNumber != bindCount) return
                            if (output == null) {
                                // A null bitmap leaves the logo transparent, not the previous
                                // image.
                                serviceLogoImageView.setImageResource(ic.android.R.color.transparent)
                            } else {
                                serviceLogoImageView.setImageBitmap(output)
                            }
                        }
                        override fun onFinish() {}
                        override fun onProgress(progress: Unit) {}
                    }
                )
            }
        }

        // The name is set on every bind, because rows are reused across services.
        subject.findViewById<TextView>(R.id.serviceNameTextView) .text = state.service.name

        // Selected rows get the indicator, the medium font and full opacity. Unselected rows hide
        // the indicator and use the regular font at half opacity. Below API 26 the typeface is set
        // to null.
        if (state.isSelected) {
            subject.findViewById<ImageView>(R.id.selectedIndicator) .visibility = View.VISIBLE
            subject.findViewById<TextView>(R.id.serviceNameTextView) .typeface =
                if (SDK_INT >= O) BaseApplication.instance.resources.getFont(R.font.mellevo_sans_pro_medium)
                else null
            subject.findViewById<TextView>(R.id.serviceNameTextView) .alpha = 1.0f
        } else {
            subject.findViewById<ImageView>(R.id.selectedIndicator) .visibility = View.GONE
            subject.findViewById<TextView>(R.id.serviceNameTextView) .typeface =
                if (SDK_INT >= O) BaseApplication.instance.resources.getFont(R.font.mellevo_sans_pro_regular)
                else null
            subject.findViewById<TextView>(R.id.serviceNameTextView) .alpha = 0.5f
        }

    }

    /**
     * Receives the service bound at the time of the click.
     */
    protected abstract fun onClick(service: ScardService)

}
