/*
 * Builds a dot-prefixed name: ".tmp", then 16 hex digits of epoch milliseconds, then 16 random hex
 * digits.
 */
package ic.storage.fs.local.impl.funs

import ic.math.random.getRandomInt64
import ic.system.funs.getCurrentEpochTimeMs

fun makeTmpFileName (): String =
	".tmp" +
	"${getCurrentEpochTimeMs().toULong().toString(16).padStart(16, '0')}" +
	"${getRandomInt64().toULong().toString(16).padStart(16, '0')}"
