/*
 * Result keys for status, message and payment data JSON, each held in result.
 */
package utils

enum class ActivityResult(val result: String) {
    STATUS("status"),
    MESSAGE("message"),
    PAYMENT_DATA_JSON("paymentDataJson")
}
