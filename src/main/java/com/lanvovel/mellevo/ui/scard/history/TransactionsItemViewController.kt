/*
 * Fills one row of a card transaction history with the transaction's logo, name, optional fuel
 * amount, time and cost. initSubject inflates the row, onOpen makes it report the current
 * transaction to the subclass's onClick, and onSetState fills every view from a new transaction.
 * Loading the logo runs in the background, and its handle is kept in loadLogoImageTask. Each
 * onSetState and onClose cancels that handle, so an earlier transaction's load is stopped before a
 * new one starts. SVG logos use a hand-built background task whose results are guarded by a lock,
 * while other images go through getBitmapFromUrlJob.
 */
package com.lanvovel.mellevo.ui.scard.history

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
import ic.android.storage.res.strings.getResString
import ic.android.ui.view.scope.AndroidViewScope
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewControllerWithEnv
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
import ic.ifaces.cancelable.Cancelable
import ic.interfaces.executor.BackgroundExecutor
import ic.interfaces.executor.Executor
import ic.network.http.HttpException
import ic.parallel.sync.Lock
import ic.util.load.LoadMode
import ic.util.text.date.formatDate
import ic.util.text.number.formatNumber
import java.util.Locale

abstract class TransactionsItemViewController :
    BaseGenerativeSetStateViewController<ScardTransaction>() {

    /**
     * Receives the transaction shown when the row is tapped, and subclasses decide what follows.
     */
    protected abstract fun onClick(transaction: ScardTransaction)

    override fun initSubject(): View {
        // This unchecked cast assumes the controller runs with an AndroidViewScope environment,
        // which supplies the context and parent used for inflating.
        val env = this as BaseGenerativeSetStateViewControllerWithEnv<ScardTransaction, AndroidViewScope>
        val context = env.environment.context
        val containerView = env.environment.parentView
        // Passing false returns the row unattached while still applying the parent's layout
        // params.
        return LayoutInflater.from(context).inflate(R.layout.scard_history_transaction, containerView, false)
    }

    override fun onOpen() {
        subject.findViewById<LinearLayout>(R.id.clickableView).setOnClickListener {
            // state is read at tap time, so the click reports whatever onSetState set last.
            onClick(state)
        }
    }

    override fun onClose() {
        cancelAllTasks()
    }

    /**
     * Handle to the logo load still in progress, or null when none is running.
     */
    private var loadLogoImageTask: Cancelable? = null

    private fun cancelAllTasks() {
        // Clearing the handle after cancelling makes a second call a no-op.
        loadLogoImageTask?.cancel()
        loadLogoImageTask = null
    }

    override fun onSetState(state: ScardTransaction) {
        // Any logo load started for the previous transaction is cancelled before this one's
        // begins.
        cancelAllTasks()

        subject.findViewById<ImageView>(R.id.logoImageView).apply {

            val url = state.logoUrl
            val loadMode: LoadMode = LoadMode.CacheFirst()
            val resizeMode: ResizeMode = ResizeMode.LeaveAsIs
            val modifySvg: (String) -> String = { it }

            // The view is cleared first, so an earlier logo never lingers while loading, on
            // failure or for a blank URL.
            setImageResource(ic.android.R.color.transparent)
            // The URL picks the loader: blank means no load, a ".svg" suffix uses the SVG path,
            // and anything else uses the bitmap job. The suffix check is case-sensitive, so
            // "logo.SVG" goes to the bitmap job.
            loadLogoImageTask = when {

                url.isNullOrBlank() -> {
                    loadLogoImageTask = null
                    null
                }

                url.endsWith(".svg") -> {
                    // A cached SVG is shown at once, the loaded one replaces it afterwards
                    svgDrawablesByUrlString.get(url)?.let { drawable ->
                        loadLogoImageTask = null
                        setImageDrawable(drawable)
                    }
                    val callbackExecutor: Executor = UiThreadExecutor
                    // The lock and both flags are shared between the UI-thread callbacks and
                    // cancel(). isCanceled drops late results, and isFinished records that a
                    // result was already delivered.
                    val lock = Lock()
                    var isCanceled = false
                    var isFinished = false
                    val stoppable = BackgroundExecutor.execute(
                        object : Action {
                            override fun run() {
                                val drawable: Drawable
                                try {
                                    // The SVG is rendered at 96 by 96, and modifySvg passes the
                                    // markup through unchanged.
                                    drawable = loadSvgDrawableFromUrl(url, 96, 96, modifySvg)
                                } catch (thrown: Throwable) {
                                    // Failures are handed back on the UI thread. IoException,
                                    // HttpException and UnableToParse leave the logo blank, and
                                    // any other throwable is rethrown there.
                                    callbackExecutor.execute(
                                        object : Action {
                                            override fun run() {
                                                synchronized(lock) {
                                                    if (!isCanceled) {
                                                        isFinished = true
                                                        loadLogoImageTask = null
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
                                    // Returns here because drawable is unassigned after a failure.
                                    return
                                }
                                callbackExecutor.execute(
                                    object : Action {
                                        override fun run() {
                                            synchronized(lock) {
                                                if (!isCanceled) {
                                                    isFinished = true
                                                    loadLogoImageTask = null
                                                    // Caching by URL lets the next bind of the same logo
                                                    // show it at once through the lookup above.
                                                    svgDrawablesByUrlString.set(url, drawable)
                                                    setImageDrawable(drawable)
                                                }
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    )
                    // If the result was already delivered by the time execute returns, no cancel
                    // handle is kept.
                    if (isFinished) null else object : Task {
                        override fun cancel() {
                            synchronized(lock) {
                                // A second cancel returns early.
                                if (isCanceled) return
                            }
                            // With no stoppable handle, cancelling only sets the flag.
                            if (stoppable != null) {
                                // Stopping may block, so it is done off the calling thread
                                object : ic.parallel.thread.Thread() {
                                    override fun toDoInBackground() {
                                        try {
                                            stoppable.stopOrThrowNotNeeded()
                                        } catch (notNeeded: NotNeeded) {}
                                    }
                                }.startNonBlockingOrThrowNotNeeded()
                            }
                            synchronized(lock) {
                                // Once this flag is set, any callback that runs later skips the
                                // view update.
                                isCanceled = true
                            }
                        }
                    }
                }

                else ->
                    getBitmapFromUrlJob.start(
                        GetBitmapFromUrlInput(
                            url,
                            BackgroundExecutor,
                            UiThreadExecutor,
                            loadMode,
                            resizeMode
                        ),
                        object : JobCallbackWithFailureAndProgress<Bitmap?, GetBitmapFromUrlFailure, Unit>() {
                            override fun onSuccess(output: Bitmap?) {
                                // A null bitmap leaves the view transparent.
                                if (output == null) {
                                    setImageResource(ic.android.R.color.transparent)
                                } else {
                                    setImageBitmap(output)
                                }
                            }
                            override fun onFailure(failure: GetBitmapFromUrlFailure) {
                                // Every failure kind is ignored, so the logo stays transparent.
                                when (failure) {
                                    is GetBitmapFromUrlFailure.ConnectionFailure -> {}
                                    is GetBitmapFromUrlFailure.HttpFailure -> failure.httpResponse
                                    is GetBitmapFromUrlFailure.UnsupportedFormat -> {}
                                }
                            }
                            override fun onProgress(progress: Unit) {}
                            override fun onFinish() {
                                // The handle is dropped once the job ends, whatever its outcome.
                                loadLogoImageTask = null
                            }
                        }
                    )
            }
        }

        subject.findViewById<TextView>(R.id.serviceNameTextView).apply {
            text = state.name
        }

        // INVISIBLE rather than GONE keeps the amount's space, so rows with and without fuel line
        // up.
        if (state.isCount) {
            subject.findViewById<TextView>(R.id.amountTextView).apply {
                // "0.##" prints up to two decimals and drops trailing zeros, so 12.5 shows as
                // "12.5" and 40.0 as "40", each followed by the litre string.
                text = formatNumber(state.fuelAmountL, "0.##", Locale.getDefault(), ' ') + " " + getResString(R.string.l)
                visibility = View.VISIBLE
            }
        } else {
            subject.findViewById<TextView>(R.id.amountTextView).apply {
                visibility = View.INVISIBLE
            }
        }

        subject.findViewById<TextView>(R.id.timeTextView).apply {
            // Shows the 24-hour time, such as "14:05" for 2:05 PM.
            text = formatDate(state.time.asJavaDate, "HH:mm", currentLocale, false)
        }

        subject.findViewById<TextView>(R.id.costTextView).apply {
            // The cost is printed with toString and followed by the currency string.
            text = state.costUah.toString() + " " + getResString(R.string.uah)
        }
    }
}
