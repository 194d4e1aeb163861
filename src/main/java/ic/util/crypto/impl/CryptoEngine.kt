/*
 * Abstract hashing backend whose implementations return the SHA-256 digest of given bytes.
 */
package ic.util.crypto.impl

abstract class CryptoEngine {

	abstract fun sha256 (data: ByteArray): ByteArray

}
