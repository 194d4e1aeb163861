package ic.ifaces.iterator

import ic.base.annotations.Throws
import ic.base.throwables.End

interface Iterator<out Item> {

	@Throws(End::class) fun getNextOrThrowEnd (): Item


	/** Stops silently when the iterator ends before [amount] items are skipped */
	@Throws fun skip (amount: Int) {
		var i = 0
		while (i < amount) {
			try {
				getNextOrThrowEnd()
			} catch (end: End) {
				// End of iteration stops skipping early; a non-positive amount skips nothing.
				break
			}
			i++
		}
	}
}
