/*
 * Turns a GooglePayInvoice into an Android Bundle and back. Each field is stored under its own
 * BundleKey key, so both functions must use the same keys and value types.
 */
package ic.android.ms.google.pay.invoice.ext

import android.os.Bundle

import ic.android.ms.google.pay.invoice.GooglePayInvoice
import ic.android.util.bundle.Bundle

import java.math.BigDecimal

import utils.BundleKey

fun GooglePayInvoice.toBundle () : Bundle {

    return Bundle(
        BundleKey.USE_TEST_ENVIRONMENT.key to useTestEnvironment,

        BundleKey.TOKENIZATION_TYPE.key to tokenizationType,
        BundleKey.GATEWAY.key to gateway,
        BundleKey.GATEWAY_MERCHANT_ID.key to gatewayMerchantId,

        BundleKey.AMOUNT_UAH.key to amountUah,

        )
}


/**
 * Every field is required. Any missing key reaches a !! and throws instead of producing a partial
 * invoice.
 */
fun GooglePayInvoice.Companion.fromBundle(bundle: Bundle) : GooglePayInvoice {

    return GooglePayInvoice(
        BundleKey.USE_TEST_ENVIRONMENT.key.let {
            // The containsKey check is needed because getBoolean returns false for an absent key.
            // An absent flag becomes null and fails at the !!.
            if (bundle.containsKey(it)) bundle.getBoolean(it) else null
        }!!,

        bundle.getString(BundleKey.TOKENIZATION_TYPE.key)!!,
        bundle.getString(BundleKey.GATEWAY.key)!!,
        bundle.getString(BundleKey.GATEWAY_MERCHANT_ID.key)!!,

        bundle.getString(BundleKey.AMOUNT_UAH.key).let {
            // The amount is read as text and parsed, so "12.50" gives BigDecimal 12.50. Malformed
            // text throws NumberFormatException.
            if (it != null) { BigDecimal(it) } else null
        }!!,

    )
}
