/*
 * Builds an image view whose picture follows a URL supplier rather than a fixed URL. Each time the
 * view runs its update action, the supplier is polled and compared with the last URL seen, which
 * is held in a local that the action and its loader callbacks share. A changed URL clears the
 * image. A non-null URL also starts a background thread that fetches the image through the
 * cache-first loader. The result is posted back to the UI thread and applied only if that URL is
 * still current.
 */
package ic.gui.scope.ext.views.image

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.NotNeededException
import ic.graphics.image.fromurl.getImageFromUrlCacheFirst
import ic.graphics.util.ResizeMode
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.image.ImageView
import ic.gui.view.image.ScaleMode
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ua.mellevo.common.log.logWarning

fun ViewScope.Image(
    width: Float,
    height: Float,
    horizontalAlign: Float = center,
    verticalAlign: Float = center,
    scaleMode: ScaleMode = ScaleMode.Fit,
    opacity: Double = 1.0,
    getImageUrl: () -> String?,
    resizeMode: ResizeMode = ResizeMode.LeaveAsIs
) : ImageView {

    val scope = this@Image
    val view = scope.createImageView()

    view.widthDp = width
    view.heightDp = height
    view.horizontalAlign = horizontalAlign
    view.verticalAlign = verticalAlign
    view.scaleMode = scaleMode
    view.opacity = opacity.toFloat()

    // Starts as null, so a supplier that returns null on the first update causes no work at all.
    var oldImageUrl: String? = null

    view.setUpdateAction(object : Action {
        override fun run() {

            val newImageUrl = getImageUrl()

            // Reload only when the URL has changed since the last update
            if (newImageUrl == oldImageUrl) return
            oldImageUrl = newImageUrl

            // Cleared at once so the previous picture is not shown while the new one loads, or
            // when the URL becomes null.
            view.image = null

            if (newImageUrl != null) {

                view.image = null

                val thread = object : Thread() {
                    override fun toDoInBackground() {

                        try {

                            val image = getImageFromUrlCacheFirst(
                                urlString = newImageUrl,
                                resizeMode = resizeMode
                            )

                            doInUiThread {
                                // Drops stale results: if the URL changes from A to B before A
                                // finishes loading, oldImageUrl is B here and A's image is
                                // discarded.
                                if (oldImageUrl == newImageUrl) view.image = image
                            }

                        } catch (throwable: Throwable) {
                            // A failed load is logged and recorded in Crashlytics, and the view
                            // keeps the null image set above.
                            scope.logWarning(throwable, "Uncaught")
                            Firebase.crashlytics.recordException(throwable)
                        }

                    }
                }

                try {
                    thread.startBlockingOrThrowNotNeeded()
                } catch (e: NotNeededException) {
                    throw RuntimeException("Service is already started")
                }
            }
        }
    })

    return view
}
