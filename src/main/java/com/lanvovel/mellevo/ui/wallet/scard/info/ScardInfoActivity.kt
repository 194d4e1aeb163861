/*
 * Screen for a scard's details, fed by the card number and the holder's first and last name that
 * start puts into the intent extras. The view controller gets these values through method
 * references, so it reads the extras on each access and keeps no copies. Its callbacks either open
 * the history screen with the same three values, close this screen, or clear the task and open
 * authorization.
 */
package com.lanvovel.mellevo.ui.wallet.scard.info

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.wallet.scard.history.ScardHistoryActivity

import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity
import ic.android.util.bundle.Bundle

import ua.mellevo.common.log.logDebug

internal class ScardInfoActivity : ViewControlActivity() {

    override fun initStatusBarDecorMode(): ActivityDecorMode.Solid = ActivityDecorMode.Solid(
        getResColorArgb(R.color.white),
    )

    override fun initNavigationBarDecorMode(): ActivityDecorMode.Solid = ActivityDecorMode.Solid(
        getResColorArgb(R.color.white)
    )

    /**
     * Falls back to an empty Bundle when there are no extras, so a missing value comes back as
     * null and does not crash.
     */
    private fun getScardNumber(): String? = (intent?.extras ?: Bundle()).getString("scardNumber")

    private fun getFirstName(): String? = (intent?.extras ?: Bundle()).getString("firstName")

    private fun getLastName(): String? = (intent?.extras ?: Bundle()).getString("lastName")

    private fun closeDueToError() {
        finish()
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task with the same
     * affinity, and then authorization is started.
     */
    private fun closeAndGoToAuthorization() {
        finishAffinity()
        startAuthActivity(this)
    }

    private fun goToScardHistory() {
        ScardHistoryActivity.start(
            context = this,
            scardNumber = getScardNumber(),
            firstName = getFirstName(),
            lastName = getLastName(),
        )
    }

    override fun initViewController() = ScardInfoViewController(
        getFirstName = this::getFirstName,
        getLastName = this::getLastName,
        getScardNumber = this::getScardNumber,
        closeAndGoToAuthorization = this::closeAndGoToAuthorization,
        goToScardHistory = this::goToScardHistory,
        closeDueToError = this::closeDueToError
    )

    companion object {
        fun start(
            context: Context,
            scardNumber: String?,
            firstName: String?,
            lastName: String?
        ) {
            val activityClass = ScardInfoActivity::class.java
            // The mode is fixed, so only the AddToCurrentTask branch of the when below runs and no
            // task flags are added.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val extras = Bundle("scardNumber" to scardNumber, "firstName" to firstName, "lastName" to lastName)
            context.logDebug("ActivityNavigation") {
                "${activityClass.name} mode: $mode, extras: $extras"
            }
            val intent = Intent(context, activityClass)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                StartActivityMode.StartInNewTask -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            }
            // These keys must match the getString keys in the getters above, or those getters
            // return null.
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
