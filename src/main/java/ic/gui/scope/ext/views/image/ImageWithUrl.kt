/*
 * Creates an image view and, when a URL is given, loads its image once at creation time on a
 * background thread through the cache-first loader. There is no update action, so the picture
 * never follows later changes. The fetched image is posted to the UI thread and assigned
 * unconditionally. Failures are logged and sent to Crashlytics, and the view is left without an
 * image.
 */
package ic.gui.scope.ext.views.image

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.throwables.NotNeededException
import ic.graphics.image.Image
import ic.graphics.image.fromurl.getImageFromUrlCacheFirst
import ic.graphics.util.ResizeMode
import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.image.ImageView
import ic.gui.view.image.ScaleMode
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

    imageUrl: String?,
    resizeMode: ResizeMode = ResizeMode.LeaveAsIs,

    isViewableExternally: Boolean = false

) : ImageView {

    val view = createImageView()

    view.widthDp = width
    view.heightDp = height
    view.horizontalAlign = horizontalAlign
    view.verticalAlign = verticalAlign
    view.scaleMode = scaleMode
    view.opacity = opacity.toFloat()
    view.isViewableExternally = isViewableExternally

    // With a null URL no thread is started and the view stays empty.
    if (imageUrl != null) {

        val thread = object : Thread() {
            override fun toDoInBackground() {

                try {

                    val image = getImageFromUrlCacheFirst(
                        urlString = imageUrl,
                        resizeMode = resizeMode
                    )

                    doInUiThread {
                        // No staleness check is needed because the URL is fixed for this view's
                        // lifetime.
                        view.image = image
                    }

                } catch (ex: Exception) {
                    this@Image.logWarning(ex, "Uncaught")
                    Firebase.crashlytics.recordException(ex)
                }

            }
        }

        try {
            thread.startBlockingOrThrowNotNeeded()
        } catch (e: NotNeededException) {
            // Starting the loader can throw NotNeededException, and it is turned into a
            // RuntimeException thrown from this builder.
            throw RuntimeException("Service is already started")
        }
    }

    return view
}
