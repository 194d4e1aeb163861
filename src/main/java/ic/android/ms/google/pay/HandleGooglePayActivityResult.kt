/*
 * Reads the status bundle that GooglePayActivity finishes with and calls one of three callbacks
 * for it. On success it first parses the payment data JSON.
 */
package ic.android.ms.google.pay

import android.os.Bundle
import ic.base.throwables.UnableToParseException
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow
import utils.ActivityResult
import utils.ActivityResultStatus

fun handleGooglePayActivityResult(
    result: Bundle,
    onCanceled: () -> Unit,
    onError: (message: String?) -> Unit,
    onSuccess: (paymentDataJson: JsonObject) -> Unit,
) {
    // A missing status throws, and a status not listed here calls no callback.
    when (result.getString(ActivityResult.STATUS.result)!!) {
        ActivityResultStatus.CANCELED.status -> {
            onCanceled()
        }
        ActivityResultStatus.ERROR.status -> {
            val message: String? = result.getString(ActivityResult.MESSAGE.result)
            onError(message)
        }
        ActivityResultStatus.SUCCESS.status -> {
            val jsonString = result.getString(ActivityResult.PAYMENT_DATA_JSON.result)!!
            val json: JsonObject = try {
                JsonObject.parseOrThrow(jsonString)
            } catch (cause: UnableToParseException) {
                // A parse failure is rethrown as the runtime variant, with the raw JSON string in
                // its message.
                throw UnableToParseException.Runtime("jsonString: $jsonString")
            }
            onSuccess(json)
        }
    }
}
