/*
 * Builds an image view for a promo banner that loads its picture from a URL in the background.
 * getBanner is called on each update, so the view follows whichever Promo it is currently bound
 * to. When the URL changes, the old image is cleared and a new thread fetches the image cache
 * first, then hands it to the UI thread. The captured oldImageUrl records the latest requested
 * URL, so results for URLs that were replaced in the meantime are dropped.
 */
package com.lanvovel.mellevo.ui.home.banners.view

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.lanvovel.mellevo.ui.home.banners.BannersViewController
import com.lanvovel.mellevo.ui.home.banners.model.Banner
import ic.base.throwables.NotNeededException
import ic.graphics.image.fromurl.getImageFromUrlCacheFirst
import ic.graphics.util.ResizeMode
import ic.gui.align.center
import ic.gui.view.image.ImageView
import ic.gui.view.image.ScaleMode
import ic.ifaces.action.Action
import ic.parallel.funs.doInUiThread
import ic.parallel.thread.Thread
import ic.service.Service
import ua.mellevo.common.log.logWarning

fun BannersViewController.PromoBannerView(
    getBanner: () -> Banner.Promo,
): ImageView {
    val resizeMode: ResizeMode = ResizeMode.LeaveAsIs
    val imageView = createImageView()
    imageView.widthDp = Float.POSITIVE_INFINITY
    imageView.heightDp = Float.POSITIVE_INFINITY
    imageView.horizontalAlign = center
    imageView.verticalAlign = center
    imageView.scaleMode = ScaleMode.Stretch
    imageView.opacity = 1f
    var oldImageUrl: String? = null
    imageView.setUpdateAction(object : Action {
        override fun run() {
            val imageUrl = getBanner().imageUrl
            // An unchanged URL starts no reload, so repeated updates with the same banner do
            // nothing.
            if (imageUrl != oldImageUrl) {
                oldImageUrl = imageUrl
                imageView.image = null
                // A null URL leaves the view blank and starts no load.
                if (imageUrl != null) {
                    imageView.image = null
                    // Loads the image in the background and shows it on the UI thread
                    val service: Service = object : Thread() {
                        override fun toDoInBackground() {
                            try {
                                val image = getImageFromUrlCacheFirst(imageUrl, resizeMode)
                                doInUiThread(object : Action {
                                    override fun run() {
                                        // If URL A is requested and then B before A finishes, A's
                                        // result arrives while oldImageUrl equals B and is
                                        // discarded.
                                        if (oldImageUrl == imageUrl) imageView.image = image
                                    }
                                })
                            } catch (e: Throwable) {
                                this@PromoBannerView.logWarning(e, "Uncaught")
                                Firebase.crashlytics.recordException(e)
                            }
                        }
                    }
                    try {
                        service.startBlockingOrThrowNotNeeded()
                    } catch (e: NotNeededException) {
                        throw RuntimeException("Service is already started")
                    }
                }
            }
        }
    })
    return imageView
}
