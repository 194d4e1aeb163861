/*
 * Declares a single stop operation whose implementations may throw NotNeeded.
 */
package ic.interfaces.stoppable

import ic.base.throwables.NotNeeded

interface Stoppable { @Throws(NotNeeded::class) fun stopOrThrowNotNeeded ()	}
