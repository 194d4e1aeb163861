/*
 * Hosts the card-rename screen. The activity builds its view controller on first use and passes it
 * the card id from the launching intent plus three callbacks. One callback simply finishes, one
 * finishes with an OK result carrying the new name, and one logs out.
 */
package com.lanvovel.mellevo.ui.payment.card.changename

import android.app.Activity
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import ic.android.ui.activity.ViewControllerActivity
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.util.bundle.Bundle
import ic.struct.value.cached.CachedVal

internal class ChangeCardNameActivity : ViewControllerActivity() {

    /**
     * CachedVal runs initValue once, on first access, so the intent is read only when the
     * controller is first needed.
     */
    override val viewController: ChangeCardNameViewController by object : CachedVal<ChangeCardNameViewController>() {

        override fun initValue() = ChangeCardNameViewController(
            toShowTitleBar = true,
            cardId = intent?.extras?.run {
                // Bundle.getLong returns 0 for a missing key. The containsKey check turns absence
                // into null, so the !! below throws instead of editing card 0.
                if (containsKey("cardId")) getLong("cardId") else null
            }!!,
            goBack = {
                this@ChangeCardNameActivity.goBack()
            },
            goBackWithSuccess = { cardName ->
                this@ChangeCardNameActivity.goBackWithSuccess(cardName)
            },
            logoutAndGoToAuthorization = {
                this@ChangeCardNameActivity.logoutAndGoToAuth()
            },
        )

    }

    private fun goBack() {
        finish()
    }

    /**
     * Back finishes without setting a result, the same as goBack.
     */
    override fun onBackButton() {
        goBack()
    }

    private fun goBackWithSuccess(cardName: String) {
        // The directive and newCardName keys are the ones handleChangeCardActivityResult reads
        // back.
        finishWithResult(
            resultCode = Activity.RESULT_OK,
            result = Bundle(
                "directive" to "CardNameChanged",
                "newCardName" to cardName,
            )
        )
    }

}
