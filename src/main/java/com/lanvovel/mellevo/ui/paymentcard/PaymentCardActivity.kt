/*
 * Shows one payment card on its own screen and reports back to the caller. startForResult turns
 * the card into JSON under the "paymentCard" key, and initState parses that key back into the
 * state the view carrier shows. Deleting the card ends the screen with RESULT_OK. A failed
 * authorization clears the task's screens and opens the auth screen. Both system bars are solid
 * white, and the carrier can change the navigation bar's elevation.
 */
package com.lanvovel.mellevo.ui.paymentcard

import android.app.Activity
import android.content.Intent
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.AuthActivity_
import com.lanvovel.mellevo.model.PaymentCard
import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.navigation.finishWithResult
import ic.android.ui.activity.navigation.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle
import ic.util.json.JsonObject

class PaymentCardActivity : CarrierActivity<PaymentCard>() {

    override fun initViewCarrier() = object : PaymentCardViewCarrier() {

        // RESULT_OK with an empty bundle is the only signal the caller gets that the card was
        // removed.
        override fun onPaymentCardDeleted() = finishWithResult(Activity.RESULT_OK, Bundle())

        // Rebuilds the white navigation bar decor with the given elevation, for example when
        // content scrolls under it.
        override fun setBottomBarElevationPx(elevationPx: Int) { navigationBarDecorMode = ActivityDecorMode.Solid(
                BaseApplication.instance.resources.getColor(R.color.white),
                elevationPx = elevationPx,
            ) }

        override fun onNotAuthorized() {
            val context = this@PaymentCardActivity
            // Closes this activity and the ones below it that share its affinity, so the auth
            // screen is not stacked on stale screens.
            context.finishAffinity()
            // Opens the auth screen in the current task with no extras
            val intent = Intent(context, AuthActivity_::class.java)
            intent.putExtras(android.os.Bundle())
            context.startActivity(intent)
        }
    }

    /**
     * If the extras or the key are missing, the chain yields null and the !! throws, so callers
     * must start this screen through startForResult.
     */
    override fun initState() = (intent.extras ?: android.os.Bundle())
        .getString("paymentCard")
        ?.let {
            JsonObject.parse(it)
        }
        .let {
            PaymentCard.fromJsonObject(it!!)
        }

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(BaseApplication.instance.resources.getColor(R.color.white))

    companion object {

        // Request code 0 is the code the caller sees in its result callback.
        fun startForResult(context: Activity, paymentCard: PaymentCard) = context.startActivityForResult(
            PaymentCardActivity::class.java, 0, Bundle(
                "paymentCard" to paymentCard.toJsonObject()
            )
        )
    }
}
