/*
 * Shows a message screen that the caller fills through start(), and closes when the close button
 * is tapped. start() puts the text under the "message" extra and launches the activity, and
 * onCreate reads the same key back, so both sides must keep that key in step.
 */
package com.lanvovel.mellevo.ui.certs.finish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lanvovel.mellevo.R
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.decor.DecoratedActivity
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.util.bundle.Bundle
import ua.mellevo.common.log.logDebug

class ApplyCertificateFinishActivity : DecoratedActivity() {
    companion object {
        fun start(
            context: Context,
            message: String,
        ) {
            val activityClass = ApplyCertificateFinishActivity::class.java
            // The mode is fixed to AddToCurrentTask, so the when below adds no intent flags.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val bundle = Bundle(
                "message" to message,
            )
            context.logDebug("ActivityNavigation") { "${activityClass.name} mode: $mode, extras: $bundle" }
            val intent = Intent(context, ApplyCertificateFinishActivity::class.java)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> Unit
                StartActivityMode.StartInNewTask -> intent
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Both the status bar and the navigation bar are drawn solid in the white colour resource.
     */
    override fun initStatusBarDecorMode() =
        ActivityDecorMode.Solid(
            color = getResColorArgb(R.color.white),
        )

    override fun initNavigationBarDecorMode() =
        ActivityDecorMode.Solid(
            color = getResColorArgb(R.color.white),
        )

    /**
     * These views are looked up on every access and are not cached, so they resolve only after
     * setContentView has run.
     */
    private val messageBodyTextView get() = findViewById<TextView>(R.id.messageBodyTextView)
    private val closeButton get() = findViewById<View>(R.id.closeButton)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.apply_cert_success)

        // If the intent has no extras, an empty Bundle is used, but the !! on the next line then
        // throws. The activity therefore has to be launched through start() or with the same
        // extra.
        val extras = intent?.extras ?: Bundle()
        val message = extras.getString("message")!!

        messageBodyTextView.text = message

        // The button only finishes this activity, which leaves the screen below it in the task
        // showing.
        closeButton.setOnClickListener {
            finish()
        }
    }
}
