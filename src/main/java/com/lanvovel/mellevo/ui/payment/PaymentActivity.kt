/*
 * Runs one payment: it shows a waiting screen, asks SelectPaymentMethodActivity for a method, then
 * hands that method and the order from the intent to pay(). pay() reports back through onCanceled,
 * onNetworkFailure, onPaymentError or onSuccess, or starts Google Pay through startGooglePay.
 * Google Pay's reply comes back to onActivityResult and goes on to handleGooglePayResponse. The
 * four outcome methods finish with RESULT_OK and a "status" string, which the caller decodes with
 * handleResult in the companion. The bonus flag, order bundle, origin code and fuel id and name
 * travel as intent extras.
 */
package com.lanvovel.mellevo.ui.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Fuel
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.model.payment.PaymentMethod
import com.lanvovel.mellevo.model.payment.PaymentOrigin
import com.lanvovel.mellevo.model.payment.ext.fromBundle
import com.lanvovel.mellevo.model.payment.ext.toBundle
import com.lanvovel.mellevo.ui.payment.impl.handleGooglePayResponse
import com.lanvovel.mellevo.ui.payment.impl.pay
import com.lanvovel.mellevo.ui.payment.selectpaymentmethod.SelectPaymentMethodActivity
import ic.android.ms.google.pay.GooglePayActivity
import ic.android.ms.google.pay.invoice.GooglePayInvoice
import ic.android.ms.google.pay.startGooglePayActivityForResult
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.decor.DecoratedActivity
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.util.bundle.Bundle
import ic.base.throwables.UnableToParseException
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow
import kotlin.reflect.KClass
import utils.ActivityResult
import utils.ActivityResultStatus

@Suppress("PropertyName")
class PaymentActivity : DecoratedActivity() {


    override fun initStatusBarDecorMode() =
        ActivityDecorMode.Transparent(true)

    override fun initNavigationBarDecorMode() =
        ActivityDecorMode.Transparent(true)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.waiting)
        // Method selection starts on the first creation while the waiting layout shows; payment
        // proceeds only from its result.
        if (savedInstanceState == null) {
        // The origin is wrapped in PaymentOrigin only when its key is present and its value is an
        // Int; a missing fuel name is passed on as null.
        SelectPaymentMethodActivity.startForResult(
            context = this,
            toEnableBonusPayment = toEnableBonusPayment,
            amountUah = order.amountUah,
            paymentOrigin = (intent?.extras ?: Bundle()).let { extras ->
                if (extras.containsKey(PAYMENT_ORIGIN_KEY)) extras.get(PAYMENT_ORIGIN_KEY) as? Int else null
            }?.let(::PaymentOrigin),
            // Only a positive fuel id is passed on
            fuelId = (intent?.extras ?: Bundle()).getLong("fuel_id", -1L).takeIf { it > 0L },
            fuelName = (intent?.extras ?: Bundle()).getString("fuel_name")
        )
        }
    }

    /**
     * Results are routed by the activity that produced them; results from any other activity are
     * ignored.
     */
    override fun onActivityResult(activityClass: KClass<out Activity>, result: Bundle) {
        when (activityClass) {
            SelectPaymentMethodActivity::class -> {
                val paymentMethodBundle = result.getBundle("paymentMethod")
                // If the selection screen returns no "paymentMethod" bundle, the user backed out,
                // so it is handled as a cancel.
                if (paymentMethodBundle != null) {
                    onPaymentMethodSelected(PaymentMethod.fromBundle(paymentMethodBundle))
                } else {
                    onCanceled()
                }
            }
            GooglePayActivity::class -> {
                // The status string is required (!!). A status other than these three matches no
                // branch, so the activity keeps showing the waiting layout.
                when (result.getString(ActivityResult.STATUS.result)!!) {
                    ActivityResultStatus.CANCELED.status -> {
                        onCanceled()
                    }
                    ActivityResultStatus.ERROR.status -> {
                        onPaymentError(result.getString(ActivityResult.MESSAGE.result))
                    }
                    ActivityResultStatus.SUCCESS.status -> {
                        val jsonString = result.getString(ActivityResult.PAYMENT_DATA_JSON.result)!!
                        val paymentData = try {
                            JsonObject.parseOrThrow(jsonString)
                        } catch (e: UnableToParseException) {
                            // A parse failure is rethrown as a runtime exception whose message
                            // carries the raw JSON.
                            throw UnableToParseException.Runtime("jsonString: $jsonString")
                        }
                        handleGooglePayResponse(paymentData)
                    }
                }
            }
            else -> {}
        }
    }


    /**
     * The extra is read again on every access. It throws if the key is absent, so every launcher
     * must set it, as launchIntent and startForResult both do.
     */
    internal val toEnableBonusPayment get() =
        (intent?.extras ?: Bundle()).let { extras ->
            if (extras.containsKey(TO_ENABLE_BONUS_PAYMENT_KEY)) extras.getBoolean(TO_ENABLE_BONUS_PAYMENT_KEY) else null
        }!!

    /**
     * The order is decoded from the intent bundle on each access, which yields a fresh
     * PayableOrder every time. It throws when the order extra is missing.
     */
    internal val order get() =
        PayableOrder.fromBundle(
            (intent?.extras ?: Bundle()).getBundle(ORDER_KEY)!!
        )

    /**
     * Every outcome finishes with RESULT_OK; only the "status" value tells them apart, and it must
     * match the strings handleResult checks.
     */
    internal fun onCanceled() {
        finishWithResult(Activity.RESULT_OK, Bundle(
            "status" to "Canceled"
        ))
    }

    internal fun onPaymentError(message: String?) {
        finishWithResult(Activity.RESULT_OK, Bundle(
            "status" to "PaymentError",
            "message" to message
        ))
    }

    internal fun onNetworkFailure() {
        finishWithResult(Activity.RESULT_OK, Bundle(
            "status" to "NetworkFailure"
        ))
    }

    /**
     * The order returned is the one re-read from the intent extras.
     */
    internal fun onSuccess() {
        finishWithResult(Activity.RESULT_OK, Bundle(
            "status" to "Success",
            "order" to order.toBundle()
        ))
    }

    /**
     * Decodes the order once and passes bound references to the outcome methods into pay(), which
     * chooses which of them to call.
     */
    private fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        val order = order
        val onCanceled = this::onCanceled
        val onNetworkFailure = this::onNetworkFailure
        val onPaymentError = this::onPaymentError
        val onSuccess = this::onSuccess
        pay(
            order = order,
            paymentMethod = paymentMethod,
            onCancel = onCanceled,
            onNetworkFailure = onNetworkFailure,
            onServerError = onPaymentError,
            onSuccess = onSuccess
        )
    }

    internal fun startGooglePay(googlePayInvoice: GooglePayInvoice) {
        // The result of the Google Pay screen comes back to onActivityResult in its
        // GooglePayActivity branch.
        startGooglePayActivityForResult(googlePayInvoice)
    }


    companion object {

        /**
         * These keys are shared by the launchers and by the getters that read the extras. The fuel
         * extras use the literal keys "fuel_id" and "fuel_name" instead.
         */
        private const val TO_ENABLE_BONUS_PAYMENT_KEY = "toEnableBonusPayment"
        private const val PAYMENT_ORIGIN_KEY          = "paymentOrigin"
        private const val ORDER_KEY                   = "order"
        private const val FUEL_KEY                    = "fuel"

        /**
         * Builds the launch intent for callers that start the activity themselves. If fuel is
         * omitted, the fuel id and name are stored as null.
         */
        fun launchIntent(
            context: Context,
            toEnableBonusPayment: Boolean,
            order: PayableOrder,
            paymentOrigin: PaymentOrigin?,
            fuel: Fuel? = null

        ) = Intent(context, PaymentActivity::class.java).apply {
            putExtra(TO_ENABLE_BONUS_PAYMENT_KEY, toEnableBonusPayment)
            putExtra(PAYMENT_ORIGIN_KEY,          paymentOrigin?.code)
            putExtra(ORDER_KEY,                   order.toBundle())
            putExtra("fuel_id",                   fuel?.id)
            putExtra("fuel_name", fuel?.name)

        }

        fun startForResult(
            context: Activity,
            toEnableBonusPayment: Boolean,
            order: PayableOrder,
            paymentOrigin: PaymentOrigin?,
            fuel: Fuel? = null
        ) {
            // Starts the activity with request code 0, using the same extras as launchIntent.
            context.startActivityForResult(
                PaymentActivity::class.java,
                0,
                Bundle(
                    TO_ENABLE_BONUS_PAYMENT_KEY to toEnableBonusPayment,
                    PAYMENT_ORIGIN_KEY          to paymentOrigin?.code,
                    ORDER_KEY                   to order.toBundle(),
                    "fuel_id"                   to fuel?.id,
                    "fuel_name"                 to fuel?.name

                )
            )
        }


        fun handleResult(
            resultBundle: Bundle,
            onCanceled: () -> Unit,
            onNetworkFailure: () -> Unit,
            onPaymentError: (String?) -> Unit,
            onSuccess: (PayableOrder) -> Unit,
        ) {
            // The status is required. An unknown status calls no callback. A "Success" result must
            // also carry an order bundle, or the !! throws.
            when (resultBundle.getString("status")!!) {
                "Canceled" -> onCanceled()
                "NetworkFailure" -> onNetworkFailure()
                "PaymentError" -> onPaymentError(resultBundle.getString("message"))
                "Success" -> onSuccess(resultBundle.getBundle("order").let { bundle ->
                    PayableOrder.fromBundle(bundle!!)
                })
            }
        }

    }



}
