/*
 * Shows a single article full screen inside a PromoViewController. Callers go through start, which
 * packs the id into a "promoId" extra. initViewController reads that extra back to build the
 * controller. The status bar and the navigation bar are both painted solid white.
 */
package com.lanvovel.mellevo.ui.articles.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity
import ic.android.util.bundle.Bundle
import ua.mellevo.common.log.logDebug

class ArticleActivity : ViewControlActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, promoId: Long) {
            val activityClass = ArticleActivity::class.java
            val extras = Bundle("promoId" to promoId)
            // With AddToCurrentTask the when below adds no flags, so the activity is pushed onto
            // the caller's task.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            context.logDebug("ActivityNavigation") { "${activityClass.name} mode: $mode, extras: $extras" }
            val intent = Intent(context, ArticleActivity::class.java)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                StartActivityMode.StartInNewTask -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            }
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }

    override fun initViewController(): PromoViewController {
        // A missing intent or missing extras fall back to an empty Bundle, but the "promoId" key
        // is still required: without it null!! throws a NullPointerException and the controller is
        // never built. start always supplies the key.
        val extras = intent?.extras ?: Bundle()
        return PromoViewController(
            promoId = if (extras.containsKey("promoId")) extras.getLong("promoId") else null!!
        )
    }

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
        getResColorArgb(R.color.white)
    )

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
        getResColorArgb(R.color.white)
    )
}
