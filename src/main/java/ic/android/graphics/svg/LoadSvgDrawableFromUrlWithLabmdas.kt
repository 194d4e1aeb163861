/*
 * Loads an SVG drawable asynchronously: the blocking loader runs on BackgroundExecutor and its
 * outcome is posted to UiThreadExecutor. There, onFinish runs, followed by one failure callback or
 * onSuccess. A lock created per call guards the cancelled and finished flags that those callbacks
 * share with the returned Task. Successful results go into a private cache keyed by URL, modifySvg
 * and size, and a cache hit answers synchronously without starting any work.
 */
package ic.android.graphics.svg

import android.graphics.drawable.Drawable

import ic.android.util.handler.executor.UiThreadExecutor
import ic.base.throwables.IoException
import ic.base.throwables.NotNeeded
import ic.base.throwables.UnableToParse
import ic.design.task.Task
import ic.interfaces.action.Action
import ic.interfaces.executor.BackgroundExecutor
import ic.network.http.HttpException
import ic.network.http.response.HttpResponse
import ic.parallel.sync.Lock
import ic.parallel.thread.Thread
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.hash.HashMap

/**
 * Shared by the screens that load SVGs themselves, all passing the source through unchanged, so it
 * is keyed only by URL string.
 */
val svgDrawablesByUrlString: EditableMap<String, Drawable> = HashMap()

/**
 * Keyed by URL string, modifySvg and size, so a call with another transform or size loads anew;
 * written on the callback executor after a successful load.
 */
private val svgDrawablesByUrlStringModifySvgAndSize: EditableMap<Triple<String, (String) -> String, Pair<Int, Int>>, Drawable> = HashMap()

fun loadSvgDrawableFromUrl(
    urlString: String,
    widthPx: Int,
    heightPx: Int,
    modifySvg: (String) -> String,
    onFinish: () -> Unit,
    onConnectionFailure: () -> Unit,
    onHttpException: (HttpResponse) -> Unit,
    onUnableToParse: () -> Unit,
    onSuccess: (Drawable) -> Unit
): Task? {

    // The key compares modifySvg with equals, which for Kotlin lambdas is normally identity. Only
    // the same function instance with the same URL and size, such as 48 to 48, hits the cache.
    val cashedSvgDrawable = svgDrawablesByUrlStringModifySvgAndSize[Triple(urlString, modifySvg, widthPx to heightPx)]

    // On a hit, the callbacks run right away on the caller's thread, and null signals that there
    // is nothing to cancel.
    if (cashedSvgDrawable != null) {
        onFinish()
        onSuccess(cashedSvgDrawable)
        return null
    }

    val backgroundExecutor =
        BackgroundExecutor

    val callbackExecutor = UiThreadExecutor

    val lock = Lock()

    // Both flags are read and written under lock by the posted callbacks and by cancel, so a
    // cancel that completes before a callback enters the lock suppresses that callback.
    var cancelled = false
    var finished = false

    val stoppable = backgroundExecutor.execute(
        object : Action {
            override fun run() {
                val svgDrawable: Drawable =
                    try {
                        loadSvgDrawableFromUrl(urlString, widthPx, heightPx, modifySvg)
                    } catch (t: Throwable) {
                        callbackExecutor.execute(
                            object : Action {
                                override fun run() {
                                    synchronized(lock) {
                                        if (!cancelled) {
                                            finished = true
                                            onFinish()
                                            // Exceptions outside the three handled kinds are
                                            // rethrown on the callback executor's thread instead
                                            // of being reported.
                                            when (t) {
                                                is IoException ->
                                                    onConnectionFailure()

                                                is HttpException ->
                                                    onHttpException(t.response)

                                                is UnableToParse ->
                                                    onUnableToParse()

                                                else -> throw t
                                            }
                                        }
                                    }
                                }
                            }
                        )
                        // Returning here keeps the success callback from also being posted.
                        return
                    }
                callbackExecutor.execute(
                    object : Action {
                        override fun run() {
                            synchronized(lock) {
                                if (!cancelled) {
                                    finished = true
                                    onFinish()
                                    // Only results that succeed and are not cancelled are cached,
                                    // so a failed load is attempted again on the next call.
                                    svgDrawablesByUrlStringModifySvgAndSize[Triple(urlString, modifySvg, widthPx to heightPx)] = svgDrawable
                                    onSuccess(svgDrawable)
                                }
                            }
                        }
                    }
                )
            }
        }
    )

    // If the callback already ran before execute returned, null is returned instead of a Task.
    return if (finished) null else object : Task {

        override fun cancel() {
            synchronized(lock) {
                // A repeated cancel returns here. The flag is set only after stopping has been
                // started, so a callback that takes the lock in between still runs.
                if (cancelled) return
            }
            // Stopping may block, so it is done on a separate thread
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
                cancelled = true
            }
        }

    }

}
