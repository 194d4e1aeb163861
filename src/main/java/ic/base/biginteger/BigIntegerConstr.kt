/*
 * Builds a BigInteger from a Long through BigInteger.valueOf.
 */
package ic.base.biginteger

import java.math.BigInteger

inline fun BigInteger(int64: Long): BigInteger = BigInteger.valueOf(int64)
