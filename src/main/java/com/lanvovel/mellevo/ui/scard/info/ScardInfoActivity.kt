/*
 * Hosts the card info screen by creating a ScardInfoViewController and passing it three lambdas
 * that route its outcomes to plain closing, going to authorization, or opening card history. The
 * companion start opens this screen with an empty extras bundle.
 */
package com.lanvovel.mellevo.ui.scard.info

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.AuthActivity_
import com.lanvovel.mellevo.ui.scard.history.ScardHistoryActivity

import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity

class ScardInfoActivity : ViewControlActivity() {

    /**
     * Status and navigation bars are both drawn solid in the app's white colour.
     */
    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
        BaseApplication.instance.resources.getColor(R.color.white)
    )

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
        BaseApplication.instance.resources.getColor(R.color.white)
    )

    /**
     * Used when the limits request fails with a toast already shown; it just ends this screen.
     */
    private fun closeDueToError() {
        finish()
    }

    private fun closeAndGoToAuthorization() {
        // Finishes this activity and the ones below it in the task that share its affinity before
        // authorization is started, so Back cannot return to the card screens.
        finishAffinity()
        val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
        val intent = Intent(this, AuthActivity_::class.java)
        // With mode fixed to AddToCurrentTask these flags are not added, and the authorization
        // screen opens in the current task.
        if (mode == StartActivityMode.StartInNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        intent.putExtras(Bundle())
        startActivity(intent)
    }

    private fun goToScardHistory() {
        ScardHistoryActivity.start(this)
    }

    override fun initViewController() = ScardInfoViewController(
        closeAndGoToAuthorization = {
            closeAndGoToAuthorization()
        },
        goToScardHistory = {
            goToScardHistory()
        },
        closeDueToError = {
            closeDueToError()
        }
    )

    companion object {

        // Mode is fixed to AddToCurrentTask here too, so the screen is started in the caller's
        // task with no extra flags.
        fun start(context: Context) {
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val intent = Intent(context, ScardInfoActivity::class.java)
            if (mode == StartActivityMode.StartInNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            intent.putExtras(Bundle())
            context.startActivity(intent)
        }

    }

}
