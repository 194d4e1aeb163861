/*
 * Shows one card, passed in as JSON through the launching intent, in a PaymentCardViewController.
 * The controller's navigation callbacks become activity actions: finish, finish with RESULT_OK,
 * open the name-change activity, or clear the task and start authorization. The state is not
 * written to the saved bundle; it is rebuilt from the intent extras. Name-change results come back
 * through onActivityResult and go to the controller.
 */
package com.lanvovel.mellevo.ui.payment.card

import android.app.Activity
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.payment.card.changename.ChangeCardNameActivity
import com.lanvovel.mellevo.ui.payment.card.changename.startChangeCardNameActivityForResult
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.view.control.activity.StatefulViewControlActivity
import ic.android.util.bundle.ext.getAsJsonObjectOrNull
import kotlin.reflect.KClass

class PaymentCardActivity : StatefulViewControlActivity<PaymentCard>() {

    companion object {

        /**
         * Stores the card under "paymentCard", the key initState reads back.
         */
        fun startForResult(context: Activity, paymentCard: PaymentCard) {
            context.startActivityForResult(
                PaymentCardActivity::class.java,
                0,
                ic.android.util.bundle.Bundle("paymentCard" to paymentCard.toJsonObject())
            )
        }
    }

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    val viewController: PaymentCardViewController = object : PaymentCardViewController() {

        override fun goBack() {
            finish()
        }

        override fun goBackWithUpdateCardsDirective() {
            finishWithResult(Activity.RESULT_OK, ic.android.util.bundle.Bundle())
        }

        override fun goToChangeName(cardId: Long) {
            startChangeCardNameActivityForResult(cardId = cardId)
        }

        // Keeps the same white colour and changes only the elevation, so the bar stays in line
        // with the status bar mode.
        override fun setBottomBarElevationPx(elevationPx: Int) {
            navigationBarDecorMode = ActivityDecorMode.Solid(
                color = getResColorArgb(R.color.white),
                elevationPx = elevationPx
            )
        }

        override fun onNotAuthorized() {
            // finishAffinity closes this activity and those below it in the task before
            // authorization starts, so Back cannot return to card screens.
            finishAffinity()
            startAuthActivity()
        }
    }

    override fun initViewController() = viewController

    /**
     * Throws when the activity is started without a "paymentCard" extra.
     */
    override fun initState(): PaymentCard = (intent?.extras ?: Bundle()).getAsJsonObjectOrNull("paymentCard")!!.let(PaymentCard::fromJsonObject)

    /**
     * Saving writes nothing, and parsing ignores the bundle and reads the intent again.
     */
    override fun implementSerializeState(state: PaymentCard) = Bundle()
    override fun implementParseState(bundle: Bundle) = initState()

    override fun onBackButton() {
        viewController.notifyBackButton()
    }

    /**
     * Results from other activity classes are ignored. ChangeCardNameActivity must return
     * "directive" equal to "CardNameChanged" and a non-null "newCardName"; anything else throws.
     */
    override fun onActivityResult(activityClass: KClass<out Activity>, result: Bundle) {
        when (activityClass) {
            ChangeCardNameActivity::class -> {
                when (val directive = result.getString("directive")!!) {
                    "CardNameChanged" -> {
                        val newCardName = result.getString("newCardName")!!
                        viewController.notifyCardNameChanged(newCardName)
                    }
                    else -> throw RuntimeException("directive: ${directive}")
                }
            }
        }
    }
}
