/*
 * Immutable Google Pay request data: test-environment flag, tokenization and gateway settings, and
 * amountUah.
 */
package ic.android.ms.google.pay.invoice

import java.math.BigDecimal

data class GooglePayInvoice (
    val useTestEnvironment : Boolean,

    val tokenizationType : String,
    val gateway : String,
    val gatewayMerchantId : String,

    val amountUah: BigDecimal,
){
    /**
     * This empty companion exists so that fromBundle can be called as GooglePayInvoice.fromBundle.
     */
    companion object
}
