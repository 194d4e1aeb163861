/*
 * Opens the payment method screen for a result, builds its state and view carrier from the launch
 * extras, and returns the chosen method to the caller. Callers launch it through one of the two
 * companion launchers, which put the bonus flag, amount, origin code and an optional
 * SelectPaymentArgs into the extras. A selected method comes back as a nested bundle under
 * "paymentMethod". handleResult treats a missing bundle as a cancel, which is also what a back
 * press produces.
 */
package com.lanvovel.mellevo.ui.payment.selectpaymentmethod

import android.app.Activity
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.payment.PaymentMethod
import com.lanvovel.mellevo.model.payment.PaymentOrigin
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle

class SelectPaymentMethodActivity:
    CarrierActivity<SelectPaymentMethodState>() {

    companion object {

        fun startForResult(
            context: Activity,
            toEnableBonusPayment: Boolean,
            paymentOrigin: PaymentOrigin?,
            amountUah: Double,
            fuelId: Long? = null,
            fuelName: String? = null,
        ) {
            context.startActivityForResult(
                activityClass = SelectPaymentMethodActivity::class.java,
                requestCode = 0,
                extras = Bundle(
                    "toEnableBonusPayment" to toEnableBonusPayment,
                    "paymentOrigin" to paymentOrigin?.code,
                    "amountUah" to amountUah,
                    "fuelId" to fuelId,
                    "fuelName" to fuelName,
                    "args" to if (fuelId != null) {
                        SelectPaymentArgs.ForFillUp(
                            isBonusPaymentEnable = toEnableBonusPayment,
                            amountUah = amountUah,
                            fuelId = fuelId,
                            fuelName = fuelName ?: "",
                        )
                    } else {
                        null
                    }
                )
            )
        }

        /**
         * Unlike startForResult, this takes the raw origin code and always sends ForFillUp args.
         * It does not put fuelId or fuelName in the extras as separate keys.
         */
        fun startForFillUp(
            context: Activity,
            toEnableBonusPayment: Boolean,
            paymentOriginCode: Int?,
            amountUah: Double,
            fuelId: Long,
            fuelName: String,
        ) {
            context.startActivityForResult(
                SelectPaymentMethodActivity::class.java,
                0,
                extras = Bundle(
                    "toEnableBonusPayment" to toEnableBonusPayment,
                    "paymentOrigin" to paymentOriginCode,
                    "amountUah" to amountUah,
                    "args" to SelectPaymentArgs.ForFillUp(
                        isBonusPaymentEnable = toEnableBonusPayment,
                        amountUah = amountUah,
                        fuelId = fuelId,
                        fuelName = fuelName,
                    )
                )
            )
        }

        /**
         * Expects the bundle produced by onSubmit or onBackButton. A present "paymentMethod"
         * bundle is parsed and passed to onPaymentMethodSelected; otherwise onCanceled runs, so a
         * back press (empty bundle) counts as a cancel.
         */
        fun handleResult(
            result: Bundle,
            onCanceled: () -> Unit,
            onPaymentMethodSelected: (PaymentMethod) -> Unit,
        ) {
            result.getBundle("paymentMethod")?.let { bundle ->
                onPaymentMethodSelected(PaymentMethod.fromBundle(bundle))
            }?: onCanceled()
        }
    }

    /**
     * Re-reads the extras on every access. The containsKey check makes a missing key null, which
     * !! turns into an exception, so every launcher must set this flag.
     */
    private val toEnableBonusPayment: Boolean get() {
        val extras = this.intent?.extras ?: Bundle()
        return (
            if (extras.containsKey("toEnableBonusPayment")) extras.getBoolean("toEnableBonusPayment") else null
        )!!
    }

    override fun initStatusBarDecorMode(): ActivityDecorMode.Solid {
        return ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    }

    override fun initNavigationBarDecorMode(): ActivityDecorMode.Solid {
        return ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    }

    override fun initState(): SelectPaymentMethodState {
        val extras = this.intent?.extras ?: Bundle()
        // The containsKey check is needed because getDouble returns 0.0 for a missing key. A
        // missing amount therefore throws instead of silently becoming zero.
        return SelectPaymentMethodState(
            amountUah = (if (extras.containsKey("amountUah")) extras.getDouble("amountUah") else null)!!,
        )
    }

    override fun initViewCarrier() = SelectPaymentMethodViewCarrier(
        paymentOrigin = (this.intent?.extras ?: Bundle())
            .let { extras -> if (extras.containsKey("paymentOrigin")) extras.getInt("paymentOrigin") else null }
            ?.let(::PaymentOrigin),
        toEnableBonusPayment = { toEnableBonusPayment },
        onNetAuthorized = {
            finishAffinity()
            startAuthActivity()
        },
        onSubmit = { paymentMethod ->
            finishWithResult(
                resultCode = Activity.RESULT_OK,
                result = Bundle(
                    "paymentMethod" to paymentMethod.toBundle()
                )
            )
        },
        args = BundleCompat.getParcelable(
            this.intent?.extras ?: Bundle(),
            "args",
            SelectPaymentArgs::class.java
        ),
    )

    override fun onBackButton() {
        finishWithResult(
            resultCode = Activity.RESULT_OK,
            result = Bundle()
        )
    }

}
