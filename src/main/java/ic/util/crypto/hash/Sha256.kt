/*
 * Computes SHA-256 digests by delegating to the platform's crypto engine.
 */
package ic.util.crypto.hash

import ic.base.platform.AndroidBasePlatform

fun sha256 (data: ByteArray): ByteArray =
	AndroidBasePlatform.cryptoEngine.sha256(data)

val ByteArray.sha256: ByteArray get() = sha256(this)
