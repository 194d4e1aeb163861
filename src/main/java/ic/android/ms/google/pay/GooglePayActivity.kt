/*
 * Shows a Google Pay payment sheet for an invoice passed in the launch intent, then finishes with
 * a status bundle. On the first resume it reads the invoice and builds a Wallet payments client
 * for the test or production environment. It then sends a JSON PaymentDataRequest and hands the
 * task to AutoResolveHelper. Two flags record whether the sheet was launched and whether a handled
 * result arrived, and a later resume with no result finishes as canceled. Every outcome, errors
 * and back presses included, finishes with RESULT_OK, and the real outcome travels in the status
 * entry.
 */
package ic.android.ms.google.pay

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import ic.android.ms.google.pay.invoice.GooglePayInvoice
import ic.android.ms.google.pay.invoice.ext.fromBundle
import ic.android.ui.activity.BaseActivity
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.util.bundle.Bundle
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logWarning
import utils.ActivityResult
import utils.ActivityResultStatus
import utils.BundleKey

class GooglePayActivity : BaseActivity() {

    /**
     * onActivityResult checks for this code to recognise the payment sheet's result.
     */
    private val loadPaymentDataRequestCode = 991
    /**
     * Set once the sheet is launched or the screen is recreated, so onResume never builds a second
     * request.
     */
    private var isGooglePayOpen = false
    /**
     * Set in onActivityResult before finishing, so the onResume that follows the result does not
     * replace it with a canceled status.
     */
    private var isOnActivityResultCalled = false

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen has launched the payment sheet already; its result comes to
        // onActivityResult.
        if (savedInstanceState != null) isGooglePayOpen = true
    }

    override fun onResume() {
        super.onResume()
        // The sheet has already returned here, and if no handled result arrived (for example, data
        // was null or the request code did not match), the screen closes as canceled.
        if (isGooglePayOpen) {
            if (!isOnActivityResultCalled) {
                finishWithResult(
                    RESULT_OK,
                    Bundle(ActivityResult.STATUS.result to ActivityResultStatus.CANCELED.status)
                )
            }
        } else {
            val bundle = intent?.extras ?: android.os.Bundle()
            // The invoice bundle is required, and a launch without it throws here.
            val invoiceBundle = bundle.getBundle(BundleKey.INVOICE.key)!!
            val invoice = GooglePayInvoice.fromBundle(invoiceBundle)
            val walletOptionsBuilder = Wallet.WalletOptions.Builder()
            if (invoice.useTestEnvironment) {
                walletOptionsBuilder.setEnvironment(WalletConstants.ENVIRONMENT_TEST)
            } else {
                walletOptionsBuilder.setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            }
            val paymentsClient = Wallet.getPaymentsClient(
                this,
                walletOptionsBuilder.build(),
            )
            // The request uses Google Pay API version 2.0 and allows only cards, with the listed
            // auth methods and networks, tokenized through the invoice's gateway and merchant id.
            // The total is the invoice's UAH amount as a string, marked final and charged in
            // Ukraine. The gateway name also serves as the merchant name.
            val json = JsonObject(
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
                            "type" to invoice.tokenizationType,
                            "parameters" to JsonObject(
                                "gateway" to invoice.gateway,
                                "gatewayMerchantId" to invoice.gatewayMerchantId,
                            )
                        )
                    )
                ),
                "transactionInfo" to JsonObject(
                    "totalPrice" to invoice.amountUah.toString(),
                    "totalPriceStatus" to "FINAL",
                    "countryCode" to "UA",
                    "currencyCode" to "UAH",
                ),
                "merchantInfo" to JsonObject(
                    "merchantName" to invoice.gateway,
                )
            )
            logDebug { "GooglePay requestJson:\n$json" }
            val request = PaymentDataRequest.fromJson(json.toString())
            val task: Task<PaymentData> =
                paymentsClient.loadPaymentData(
                    /* request = */ request
                )
            // resolveTask shows the sheet and sends its outcome to onActivityResult under the
            // request code above.
            AutoResolveHelper.resolveTask(
                /* task = */ task,
                /* context = */ this,
                /* requestCode = */ loadPaymentDataRequestCode
            )
            // Set right after launching, so the resume that follows the sheet takes the first
            // branch.
            isGooglePayOpen = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with null data are ignored here, and the following onResume then finishes as
        // canceled.
        if (data != null && (requestCode == loadPaymentDataRequestCode)) {
            when (resultCode) {
                RESULT_OK -> {
                    // A success result must carry payment data, and without it this line throws.
                    val paymentData = PaymentData.getFromIntent(data)!!
                    isOnActivityResultCalled = true
                    finishWithResult(
                        RESULT_OK,
                        Bundle(
                            ActivityResult.STATUS.result to ActivityResultStatus.SUCCESS.status,
                            ActivityResult.PAYMENT_DATA_JSON.result to paymentData.toJson(),
                        )
                    )
                }
                RESULT_CANCELED -> {
                    isOnActivityResultCalled = true
                    finishWithResult(
                        RESULT_OK,
                        Bundle(ActivityResult.STATUS.result to ActivityResultStatus.CANCELED.status)
                    )
                }
                // The API status message, which may be null, goes back to the caller with the
                // error status.
                AutoResolveHelper.RESULT_ERROR -> {
                    isOnActivityResultCalled = true
                    val message: String? = AutoResolveHelper.getStatusFromIntent(data)?.statusMessage
                    logWarning(tag = "GooglePay") { "Payment error\nmessage: $message\ndata: $data" }
                    finishWithResult(
                        RESULT_OK,
                        Bundle(
                            ActivityResult.STATUS.result to ActivityResultStatus.ERROR.status,
                            ActivityResult.MESSAGE.result to message
                        )
                    )
                }
            }
        }
    }

    /**
     * A back press closes the screen as canceled, in the same OK-with-status form as the other
     * outcomes.
     */
    override fun onBackButton() {
        finishWithResult(
            RESULT_OK,
            Bundle(ActivityResult.STATUS.result to ActivityResultStatus.CANCELED.status)
        )
    }

}
