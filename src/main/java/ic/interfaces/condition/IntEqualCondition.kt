/*
 * Tests two int values for equality, reading both again on each evaluation.
 */
package ic.interfaces.condition

import ic.struct.value.IntVal

class IntEqualCondition (val a: IntVal, val b: IntVal): Condition {



	override fun `is`() = a.intValue == b.intValue



}
