/*
 * Decodes Base64 text with the JDK basic decoder, callable as a plain function or as a String
 * extension.
 */
package ic.util.text.base64

import java.util.Base64

/**
 * Throws IllegalArgumentException when the input is not valid Base64.
 */
internal fun base64StringToByteArray(base64String: String):
        ByteArray { return Base64.getDecoder().decode(base64String) }

@JvmName("base64StringToByteArrayOnReceiver")
internal fun String.base64StringToByteArray(): ByteArray = base64StringToByteArray(this)
