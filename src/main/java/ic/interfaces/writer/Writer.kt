/*
 * Fixes SafeWriter's second type argument to None and marks write with @Repeat.
 */
package ic.interfaces.writer

import ic.annotations.Repeat
import ic.base.throwables.None

interface Writer <in Type> : SafeWriter <@UnsafeVariance Type, None> {
	
	@Repeat
	override fun write (value : Type)
	
}
