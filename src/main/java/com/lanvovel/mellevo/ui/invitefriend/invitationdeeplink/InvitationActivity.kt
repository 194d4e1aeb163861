/*
 * Shows an invitation passed in as a bundle. When it is closed by its button or by back, it
 * finishes with RESULT_OK carrying the invitation's home redirect. startForResult and handleResult
 * are the caller's side of this exchange and share the "invitation" and "homeRedirect" keys with
 * closeDialog.
 */
package com.lanvovel.mellevo.ui.invitefriend.invitationdeeplink

import android.app.Activity
import android.os.Bundle
import com.lanvovel.mellevo.model.invite.Invitation
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.home.util.redirect.HomeRedirect
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity

class InvitationActivity : CarrierActivity.UnitState() {

    companion object {

        /**
         * The invitation travels as a nested bundle under "invitation", and initViewCarrier and
         * closeDialog both require it to be present.
         */
        fun startForResult(
            context: Activity,
            invitation: Invitation,
        ) = context.startActivityForResult<InvitationActivity>(
            "invitation" to invitation.toBundle(),
        )

        fun handleResult(
            resultBundle: Bundle,
            handleHomeRedirect: (HomeRedirect?) -> Unit,
        ) {
            // closeDialog stores null under "homeRedirect" when the invitation has no redirect, so
            // the bundle given to fromBundle can be null.
            handleHomeRedirect(
                HomeRedirect.fromBundle(resultBundle.getBundle("homeRedirect"))
            )
        }
    }

    override fun initStatusBarDecorMode(): ActivityDecorMode = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    override fun initNavigationBarDecorMode(): ActivityDecorMode = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initViewCarrier(): InvitationViewCarrier {
        val extras = intent?.extras ?: Bundle()
        val intentInvitation = Invitation.fromBundle(extras.getBundle("invitation")!!)
        return object : InvitationViewCarrier() {
            override fun getInvitation(): Invitation = intentInvitation
            override fun closeDialog() {
                this@InvitationActivity.closeDialog()
            }
        }
    }

    override fun onBackButton() {
        // Back is routed through closeDialog, so the caller receives the same result as from the
        // close button.
        closeDialog()
    }

    private fun closeDialog() {
        val extras = intent?.extras ?: Bundle()
        val invitation = Invitation.fromBundle(extras.getBundle("invitation")!!)
        // The invitation is re-read from the intent rather than kept from initViewCarrier, so both
        // paths depend on the same extra.
        finishWithResult(Activity.RESULT_OK, ic.android.util.bundle.Bundle(
            "homeRedirect" to invitation.homeRedirect?.toBundle()
        ))
    }
}
