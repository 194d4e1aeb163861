/*
 * Compares two float values on each evaluation and is true only when a is strictly below b.
 */
package ic.interfaces.condition

import ic.struct.value.FloatVal

class FloatLessThanCondition (val a: FloatVal, val b: FloatVal): Condition {



	override fun `is`() = a.floatValue < b.floatValue



}
