/*
 * Tests two finite sets for equality by mutual inclusion: every item of a must be in b, then every
 * item of b must be in a.
 */
package ic.struct.set.finite.funs

import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.ifaces.action.action1.Action1
import ic.struct.set.finite.FiniteSet

fun areFiniteSetsEqual (a: FiniteSet<*>, b: FiniteSet<*>): Boolean {
	var aHasMissingFromB = false

	a.breakableForEach(
			Action1<Any?> {
				if (!(b as FiniteSet<Any?>).contains(it)) {
					aHasMissingFromB = true
					// Throws Break at the first missing item, and the flag carries the result out
					// of the action.
					throw Break
				}
			},
			DoNothing
	)

	if (aHasMissingFromB) return false

	var bHasMissingFromA = false

	b.breakableForEach(
			Action1<Any?> {
				if (!(a as FiniteSet<Any?>).contains(it)) {
					bHasMissingFromA = true
					throw Break
				}
			},
			DoNothing
	)

	if (bHasMissingFromA) return false

	return true
}
