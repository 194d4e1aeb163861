/*
 * Shows one invitation to the user and reports where the home screen should go once it is
 * dismissed. startForResult packs the Invitation into the "invitation" extra, and the view carrier
 * and back button both close through closeDialog. closeDialog returns RESULT_OK with the
 * invitation's home redirect under "homeRedirect", and handleResult in the caller unpacks that
 * key.
 */
package com.lanvovel.mellevo.ui.invite.invitationdeeplink

import android.app.Activity
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.invite.Invitation
import com.lanvovel.mellevo.ui.home.util.redirect.HomeRedirect
import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.navigation.finishWithResult
import ic.android.ui.activity.navigation.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle

internal class InvitationActivity : CarrierActivity.UnitState() {

    companion object {
        fun startForResult(context: Activity, invitation: Invitation) {
            context.startActivityForResult(InvitationActivity::class.java, 0, Bundle("invitation" to invitation.toBundle()))
        }

        /**
         * Reads the same "homeRedirect" key that closeDialog writes, so the two key strings must
         * stay in sync.
         */
        fun handleResult(resultBundle: Bundle, handleHomeRedirect: (homeRedirect: HomeRedirect?) -> Unit) {
            handleHomeRedirect(HomeRedirect.fromBundle(resultBundle.getBundle("homeRedirect")))
        }
    }

    override fun initStatusBarDecorMode(): ActivityDecorMode = ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))
    override fun initNavigationBarDecorMode(): ActivityDecorMode = ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))

    override fun initViewCarrier(): InvitationViewCarrier {
        return InvitationViewCarrier(getInvitation()) { closeDialog() }
    }

    override fun onBackButton() {
        closeDialog()
    }

    /**
     * Rebuilt from the extras on every call; the !! throws if the activity was started without an
     * "invitation" bundle, e.g. not through startForResult.
     */
    private fun getInvitation(): Invitation = (intent.extras ?: Bundle())
        .getBundle("invitation")!!
        .let { Invitation.fromBundle(it) }

    /**
     * A missing redirect still finishes with RESULT_OK, just with null stored under
     * "homeRedirect".
     */
    private fun closeDialog() {
        finishWithResult(RESULT_OK, Bundle(
            "homeRedirect" to
                getInvitation().homeRedirect?.toBundle()
        ))
    }
}
