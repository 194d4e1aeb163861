/*
 * Encodes bytes as basic Base64 text with the JDK encoder, adding no line breaks.
 */
package ic.util.text.base64

import java.util.Base64

internal fun bytesToBase64String(
    byteArray: ByteArray
): String { return Base64.getEncoder().encodeToString(byteArray) }
