/*
 * Hosts the card history screen by supplying a ScardHistoryViewController whose navigation hooks
 * call back into the activity. Those hooks open card info, open a single transaction, or finish
 * the session's screens and return to authorization. Both system bars are drawn solid white. The
 * intents built here are explicit, carry an empty extras bundle and launch in the caller's task.
 */
package com.lanvovel.mellevo.ui.scard.history

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.AuthActivity_
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import com.lanvovel.mellevo.ui.scard.info.ScardInfoActivity
import com.lanvovel.mellevo.ui.scard.transaction.ScardTransactionActivity

import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity

class ScardHistoryActivity: ViewControlActivity() {

    companion object {
        /**
         * With the start mode fixed to adding to the current task, no task flags are set, so the
         * screen joins the caller's task.
         */
        fun start(context: Context) {
            val startMode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val intent = Intent(context, ScardHistoryActivity::class.java)
            // New-task flags are only added when starting in a new task
            if (startMode != StartActivityMode.AddToCurrentTask && startMode == StartActivityMode.StartInNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            intent.putExtras(Bundle())
            context.startActivity(intent)
        }
    }

    // decor

    override fun initStatusBarDecorMode(): ActivityDecorMode.Solid {
        // The status bar and the navigation bar share the same solid white, taken from the
        // application's resources.
        return ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))
    }

    override fun initNavigationBarDecorMode(): ActivityDecorMode.Solid {
        return ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))
    }

    private fun closeAndGoToAuthorization() {
        // finishAffinity runs first and finishes this activity and those below it in the task that
        // share its affinity. The authorization screen is then started from this same context.
        finishAffinity()
        val context: Context = this
        val startMode: StartActivityMode = StartActivityMode.AddToCurrentTask
        val intent = Intent(context, AuthActivity_::class.java)
        // New-task flags are only added when starting in a new task
        if (startMode != StartActivityMode.AddToCurrentTask && startMode == StartActivityMode.StartInNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        intent.putExtras(Bundle())
        context.startActivity(intent)
    }

    private fun goToScardInfo() {
        ScardInfoActivity.start(this)
    }

    private fun goToTransaction(transaction: ScardTransaction) {
        // The tapped transaction is passed on to the transaction screen's start helper.
        ScardTransactionActivity.start(this, transaction)
    }

    // setup

    override fun initViewController(): ScardHistoryViewController {
        // Each hook is forwarded to the activity's private method of the same purpose. The
        // this@ScardHistoryActivity qualifier is needed because two overrides share names with
        // those methods, and an unqualified call would recurse into the override itself.
        return object : ScardHistoryViewController() {
            override fun closeAndGetToAuthorization() {
                this@ScardHistoryActivity.closeAndGoToAuthorization()
            }

            override fun goToScardInfo() {
                this@ScardHistoryActivity.goToScardInfo()
            }

            override fun goToTransaction(transaction: ScardTransaction) {
                this@ScardHistoryActivity.goToTransaction(transaction)
            }
        }
    }
}
