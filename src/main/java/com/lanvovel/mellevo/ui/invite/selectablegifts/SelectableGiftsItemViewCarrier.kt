/*
 * Binds one selectable gift card in an invite screen. It sizes the card from the number of gifts,
 * draws a selected or unselected frame and elevation, loads the gift image, and shows the gift
 * name. Subclasses supply the gift count, the selection check and the selection action. Each state
 * update first cancels the previous image load, so a late result cannot land on a recycled view.
 * onClose cancels the load in progress the same way.
 */
package com.lanvovel.mellevo.ui.invite.selectablegifts

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.coupons.invite.Gift

import ic.android.application.BaseApplication
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlFailure
import ic.android.graphics.bitmap.fromurl.job.GetBitmapFromUrlInput
import ic.android.graphics.bitmap.fromurl.job.getBitmapFromUrlJob
import ic.android.graphics.svg.loadSvgDrawableFromUrl
import ic.android.graphics.svg.svgDrawablesByUrlString
import ic.android.ui.activity.ext.getScreenSizePx
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.handler.executor.UiThreadExecutor
import ic.android.util.units.screenDensity
import ic.anim.ValueAnimationCallback
import ic.anim.interpolator.SmoothInterpolator
import ic.anim.runner.AnimationRunner
import ic.base.throwables.IoException
import ic.base.throwables.NotNeeded
import ic.base.throwables.UnableToParse
import ic.design.task.JobCallbackWithFailureAndProgress
import ic.design.task.Task
import ic.graphics.image.ResizeMode
import ic.gui.dim.dp.screenDensityFactor
import ic.interfaces.action.Action
import ic.ifaces.cancelable.Cancelable
import ic.interfaces.executor.BackgroundExecutor
import ic.interfaces.executor.Executor
import ic.interfaces.stoppable.Stoppable
import ic.network.http.HttpException
import ic.parallel.sync.Lock
import ic.util.load.LoadMode

import kotlinx.android.synthetic.main.invite_selectable_gifts_item.view.*

abstract class SelectableGiftsItemViewCarrier : GenerativeViewCarrier.UnitTransition<Gift>() {

    override fun initSubject() = inflateView(R.layout.invite_selectable_gifts_item).apply { layoutParams = layoutParams.apply {

        // Only the x component, the screen width in pixels, is used for the card width.
        val screenSizePx = activity.getScreenSizePx().x

        // With a 1080 px wide screen and density 3, two gifts give (1080 - 165) / 2 = 457 px and
        // three or more give (1080 - 345) / 2 = 367 px, so two cards fit in a row. A single gift
        // gets a fixed 390 px.
        width = when (giftsCount) {
            1 -> (130 * screenDensity).toInt()                  // If one gift
            2 -> (screenSizePx - (55 * screenDensity).toInt()) / 2 // If two gift's in row
            else -> (screenSizePx - (115 * screenDensity).toInt()) / 2
        }
    }

        // state is read when the click happens, so the listener set once at inflation always
        // selects the gift currently bound to this view.
        setOnClickListener { selectGift(giftId = state.id) }
    }

    protected abstract val giftsCount: Int

    protected abstract fun isGiftSelected(giftId: Long): Boolean

    protected abstract fun selectGift(giftId: Long)

    // The load currently writing into this view's ImageView, or null when none is running. Each
    // finishing path resets it to null, and cancelAllJobs clears it after cancelling.
    private var loadImageJob: Cancelable? = null

    private fun cancelAllJobs() {
        loadImageJob?.cancel()
        loadImageJob = null
    }

    // Runs on every rebind, and transition is non-null only when the change should animate. The
    // steps reset the image, style the frame, start the image load and set the name text.
    override fun onUpdateState(subject: View, state: Gift, transition: Unit?) {

        this@SelectableGiftsItemViewCarrier.cancelAllJobs()

        val imageView = subject.selectableGiftImageView

        // Blanks the previous gift's picture so it is not shown while the new one loads.
        imageView.setImageResource(ic.android.R.color.transparent)

        if (isGiftSelected(state.id)) {

            // The selected frame is a white rounded rectangle with a 1 dp blue stroke.
            subject.selectableGiftClickableView.background = object : GradientDrawable() {

                override fun draw(canvas: Canvas) = super.draw(canvas)

                val strokeWidthPx = (1 * screenDensity).toInt()
                val roundRadius10 = (10 * screenDensityFactor).toInt()

                init {
                    shape = GradientDrawable.RECTANGLE
                    // Eight values give the x and y radius of each of the four corners, all equal
                    // here.
                    cornerRadii = floatArrayOf(roundRadius10.toFloat(), roundRadius10.toFloat(), roundRadius10.toFloat(), roundRadius10.toFloat(),
                        roundRadius10.toFloat(), roundRadius10.toFloat(), roundRadius10.toFloat(), roundRadius10.toFloat())
                    setColor(BaseApplication.instance.resources.getColor(R.color.white))
                    setStroke(strokeWidthPx, 0xFF1339C9.toInt())
                }
            }


            // Raises the card to 16 dp. When transition is null the value is applied without
            // animating, since toAnimate is false. The start value is the current elevation, or 0
            // below Lollipop, where elevation does not exist.
            AnimationRunner.default.animateValue(
                toAnimate = transition != null,
                toCallAtOnce = true,
                from = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) subject.selectableGiftClickableView.elevation.toInt().toFloat() else 0F,
                to = (16 * screenDensity).toInt().toFloat(),
                durationMs = 256,
                interpolator = SmoothInterpolator,
                callback = object : ValueAnimationCallback {
                    override fun onFrame(phase: Float) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Elevation is set in whole pixels from the frame value.
                            subject.selectableGiftClickableView.elevation = phase.toInt().toFloat()
                        }
                    }

                    override fun onComplete() {}
                    override fun onCancel() {}
                    override fun onStop() {}
                    override fun onBreak() {}
                }
            )
        } else {
            // The unselected frame has the same shape and fill with a zero-width stroke, so
            // switching selection only changes the border.
            subject.selectableGiftClickableView.background = object : GradientDrawable() {

                override fun draw(canvas: Canvas) = super.draw(canvas)

                val roundRadius10 = (10 * screenDensityFactor).toInt()

                init {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadii = floatArrayOf(roundRadius10.toFloat(), roundRadius10.toFloat(), roundRadius10.toFloat(), roundRadius10.toFloat(),
                        roundRadius10.toFloat(), roundRadius10.toFloat(), roundRadius10.toFloat(), roundRadius10.toFloat())
                    setColor(BaseApplication.instance.resources.getColor(R.color.white))
                    setStroke(0, 0)
                }
            }

            // Lowers or keeps the card at 4 dp, animating only when a transition was given.
            AnimationRunner.default.animateValue(
                toAnimate = transition != null,
                toCallAtOnce = true,
                from = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) subject.selectableGiftClickableView.elevation.toInt().toFloat() else 0F,
                to = (4 * screenDensity).toInt().toFloat(),
                durationMs = 256,
                interpolator = SmoothInterpolator,
                callback = object : ValueAnimationCallback {
                    override fun onFrame(phase: Float) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            subject.selectableGiftClickableView.elevation = phase.toInt().toFloat()
                        }
                    }

                    override fun onComplete() {}
                    override fun onCancel() {}
                    override fun onStop() {}
                    override fun onBreak() {}
                }
            )
        }

        val imageUrl = state.imageUrl
        // Bitmaps are scaled so that their larger side is at most 256 px. Cached copies are
        // preferred over a network fetch.
        val resizeMode = ResizeMode.MaxDimension(256)
        val loadMode: LoadMode = LoadMode.CacheFirst()

        // URLs are passed to the SVG loader unchanged.
        val urlResolver: ((String) -> String) = { it }

        imageView.setImageResource(ic.android.R.color.transparent)

        // A null or blank URL leaves the image transparent, and no job is started.
        if (imageUrl.isNullOrBlank()) {
            loadImageJob = null
        }

        // Try handle svg
        else if (imageUrl.endsWith(".svg")) {

            // From memory cache:
            svgDrawablesByUrlString[imageUrl]?.let { drawable ->
                loadImageJob = null
                // A drawable already held in the shared SVG memory cache is shown at once.
                imageView.setImageDrawable(drawable)
            }

            val backgroundExecutor: Executor = BackgroundExecutor
            val uiThreadExecutor: Executor = UiThreadExecutor

            // The lock guards isCanceled and isFinished, which are shared between the UI-thread
            // result actions and cancel().
            val lock = Lock()
            var isCanceled = false
            var isFinished = false

            // The SVG is parsed at 96 × 96 on a background thread. Its result or error is handed
            // to the UI thread, where the ImageView may be touched.
            val stoppable: Stoppable? = backgroundExecutor.execute(object : Action {
                override fun run() {

                    val svgDrawable = try {
                        loadSvgDrawableFromUrl(imageUrl, 96, 96, urlResolver)
                    } catch (throwable: Throwable) {
                        uiThreadExecutor.execute(object : Action {
                            override fun run() {
                                synchronized(lock) {
                                    // Once the task is cancelled, a late result neither clears
                                    // loadImageJob nor changes the view, because a newer load may
                                    // own both by then.
                                    if (!isCanceled) {
                                        isFinished = true
                                        loadImageJob = null
                                        // Network, HTTP and parse errors are ignored and leave the
                                        // image transparent. Any other throwable is rethrown on
                                        // the UI thread.
                                        when (throwable) {
                                            is IoException -> {

                                            }
                                            is HttpException -> {
                                                val httpResponse = throwable.response
                                            }
                                            is UnableToParse -> {

                                            }
                                            else -> throw throwable
                                        }
                                    }
                                }
                            }
                        })
                        // Skips the success path after an error.
                        return
                    }

                    uiThreadExecutor.execute(object : Action {
                        override fun run() {
                            synchronized(lock) {
                                if (!isCanceled) {
                                    isFinished = true
                                    loadImageJob = null
                                    // Caches the drawable by URL, so the next bind of the same
                                    // gift finds it in memory.
                                    svgDrawablesByUrlString[imageUrl] = svgDrawable
                                    imageView.setImageDrawable(svgDrawable)
                                }
                            }
                        }
                    })
                }
            })

            // Nothing left to cancel if loading has already finished
            loadImageJob = if (isFinished) null else object : Task {
                // A second cancel returns early.
                override fun cancel() {
                    synchronized(lock) {
                        if (isCanceled) return
                    }
                    if (stoppable != null) {
                        // Stopping may block, so it is done on a separate thread
                        object : ic.parallel.thread.Thread() {
                            override fun toDoInBackground() {
                                try {
                                    // NotNeeded is caught and ignored.
                                    stoppable.stopOrThrowNotNeeded()
                                } catch (notNeeded: NotNeeded) {}
                            }
                        }.startNonBlockingOrThrowNotNeeded()
                    }
                    // Marking the task cancelled under the lock makes any result action that runs
                    // afterwards skip its work.
                    synchronized(lock) {
                        isCanceled = true
                    }
                }
            }
        }

        // Other
        else {
            // Raster images use the shared bitmap job. Its callbacks run on the UI thread, and the
            // returned handle is stored so that a rebind or close can cancel it.
            loadImageJob = getBitmapFromUrlJob.start(
                input = GetBitmapFromUrlInput(
                    urlString = imageUrl,
                    executor = BackgroundExecutor,
                    callbackExecutor = UiThreadExecutor,
                    loadMode = loadMode,
                    resizeMode = resizeMode
                ),
                callback = object : JobCallbackWithFailureAndProgress<Bitmap?, GetBitmapFromUrlFailure, Unit>() {

                    // A null bitmap keeps the view transparent.
                    override fun onSuccess(output: Bitmap?) = when (output) {
                        null -> imageView.setImageResource(ic.android.R.color.transparent)
                        else -> imageView.setImageBitmap(output)
                    }.let {}

                    // Every failure kind leaves the transparent placeholder in place.
                    override fun onFailure(failure: GetBitmapFromUrlFailure) = when (failure) {
                        is GetBitmapFromUrlFailure.ConnectionFailure -> {

                        }
                        is GetBitmapFromUrlFailure.HttpFailure -> {
                            val httpResponse = failure.httpResponse
                        }
                        is GetBitmapFromUrlFailure.UnsupportedFormat -> {

                        }
                    }.let {}

                    // Clears the handle once the job ends.
                    override fun onFinish() {
                        loadImageJob = null
                    }

                    override fun onProgress(progress: Unit) {}
                }
            )
        }

        // The name is set without waiting for the image.
        val nameTextView = subject.selectableGiftNameTextView
        nameTextView.text = state.name

    }

    // Stops any image load still in progress when the carrier is closed.
    override fun onClose() = cancelAllJobs()

}
