/*
 * Implements the crypto engine with the JVM's standard SHA-256 MessageDigest and checks the digest
 * length before returning it.
 */
package ic.util.crypto.impl

import ic.base.assert_.AssertException
import java.security.MessageDigest

object JvmCryptoEngine: CryptoEngine() {

	override fun sha256(data: ByteArray): ByteArray {

		// A fresh digest per call means concurrent calls share no state.
		val digestInstance = MessageDigest.getInstance("SHA-256")
		val result = digestInstance.digest(data)

		// A SHA-256 digest is always 32 bytes long
		if (result.size != 32) throw AssertException(null)

		return result
	}

}
