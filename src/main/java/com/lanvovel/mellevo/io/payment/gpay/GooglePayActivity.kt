/*
 * Runs one Google Pay payment sheet and reports its outcome through a callback. start packs the
 * gateway settings and price into intent extras, launches this activity and stores a lambda in the
 * companion that maps each Result to the caller's canceled, error or success handler. onCreate
 * turns the extras into a Google Pay API request for the production environment and asks
 * AutoResolveHelper to show the sheet. onActivityResult receives the answer, finishes the
 * activity, invokes the stored lambda once and resets it to a no-op. Only one pending request is
 * tracked, because a later start overwrites the shared callback.
 */
package com.lanvovel.mellevo.io.payment.gpay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.decor.DecoratedActivity
import ic.android.util.bundle.Bundle
import ic.base.kfunctions.DoNothing1
import ic.util.json.JsonArray
import ic.util.json.JsonObject
import java.math.BigDecimal

class GooglePayActivity : DecoratedActivity() {

    companion object {

        /**
         * Ties the result delivered to onActivityResult back to the loadPaymentData call made in
         * onCreate.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

        /**
         * Shared by all instances; the initial empty lambda means a result arriving without a
         * prior start does nothing.
         */
        private var onResult: (Result) -> Unit = {}

        fun start(
            context: Activity,
            tokenizationType: String,
            gateway: String,
            gatewayMerchantId: String,
            priceUah: BigDecimal,
            onCanceled: () -> Unit,
            onError: (String) -> Unit,
            onSuccess: (JsonObject) -> Unit,
        ) {
            val bundle = Bundle(
                "tokenizationType" to tokenizationType,
                "gateway" to gateway,
                "gatewayMerchantId" to gatewayMerchantId,
                "priceUah" to priceUah,
            )
            val intent = Intent(context, GooglePayActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)

            // Folds the three caller callbacks into one field, so onActivityResult only needs to
            // build a Result.
            onResult = {
                when (it) {
                    is Result.Canceled -> onCanceled()
                    is Result.Error -> onError(it.message)
                    is Result.Success -> onSuccess(it.paymentDataJson)
                }
            }

        }
    }

    /**
     * One subclass per outcome, each matching one of the callbacks passed to start.
     */
    private sealed class Result {
        class Success(val paymentDataJson: JsonObject): Result()
        object Canceled : Result()
        class Error(val message: String): Result()
    }

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
        color = BaseApplication.instance.resources.getColor(R.color.white)
    )

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
        color = BaseApplication.instance.resources.getColor(R.color.white)
    )

    override fun onCreate(stateBundle: Bundle?) {
        super.onCreate(stateBundle)

        // Each extra is required: a missing key makes the !! throw and onCreate fails.
        val tokenizationType = (intent.extras ?: Bundle()).getString("tokenizationType")!!
        val gateway = (intent.extras ?: Bundle()).getString("gateway")!!
        val gatewayMerchantId = (intent.extras ?: Bundle()).getString("gatewayMerchantId")!!
        val priceUah = (intent.extras ?: Bundle()).getString("priceUah")?.toBigDecimal()!!

        val walletOptions = Wallet
            .WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
        val paymentsClient: PaymentsClient = Wallet.getPaymentsClient(this, walletOptions)

        // Google Pay API 2.0 request for card payments only, over five networks, accepting plain
        // card numbers or device 3DS cryptograms. The total is the BigDecimal's string form, so
        // 149.50 becomes "149.50", marked FINAL in UAH for country UA. The gateway value doubles
        // as merchantName.
        val requestJson: JsonObject = JsonObject(
            "apiVersion" to 2,
            "apiVersionMinor" to 0,
            "allowedPaymentMethods" to JsonArray(
                JsonObject(
                    "type" to "CARD",
                    "parameters" to JsonObject(
                        "allowedAuthMethods" to JsonArray(
                            "PAN_ONLY",
                            "CRYPTOGRAM_3DS",
                        ),
                        "allowedCardNetworks" to JsonArray(
                            "AMEX",
                            "DISCOVER",
                            "JCB",
                            "MASTERCARD",
                            "VISA",
                        ),
                    ),
                    "tokenizationSpecification" to JsonObject(
                        "type" to tokenizationType,
                        "parameters" to JsonObject(
                            "gateway" to gateway,
                            "gatewayMerchantId" to gatewayMerchantId,
                        ),
                    ),
                ),
            ),
            "transactionInfo" to JsonObject(
                "totalPrice" to priceUah.toString(),
                "totalPriceStatus" to "FINAL",
                "countryCode" to "UA",
                "currencyCode" to "UAH",
            ),
            "merchantInfo" to JsonObject(
                "merchantName" to gateway,
            ),
        )

        // Only on first creation, so an activity recreated with saved state does not issue a
        // second payment request.
        if (stateBundle == null) AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(requestJson.toString())),
            this,
            LOAD_PAYMENT_DATA_REQUEST_CODE,
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result without data, other than a cancel, reports nothing and keeps the stored callback.
        if (data == null && resultCode != RESULT_CANCELED) return
        // Results for any other request code are ignored.
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> when (resultCode) {
                // The Google Pay response is converted from its JSON string into the app's
                // JsonObject before being handed to the caller.
                RESULT_OK -> JsonObject.parse(PaymentData.getFromIntent(data!!)!!.toJson()).let {
                    // The activity is finished before the callback runs, so the caller's code runs
                    // with this screen already closing.
                    finish()
                    onResult(Result.Success(it))
                    // Cleared after use so the caller's handlers cannot fire twice and are no
                    // longer referenced from the companion.
                    onResult = DoNothing1
                }
                RESULT_CANCELED -> {
                    finish()
                    onResult(Result.Canceled)
                    onResult = DoNothing1
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    val statusMessage = AutoResolveHelper.getStatusFromIntent(data!!)!!.statusMessage
                    finish()
                    // A missing status message is reported as an empty string. Result codes other
                    // than these three are dropped without calling back.
                    onResult(Result.Error(statusMessage ?: ""))
                    onResult = DoNothing1
                }
            }
        }
    }

}
