/*
 * Declares a no-argument boolean condition whose failure type is None, plus a wrapper that negates
 * another condition.
 */
package ic.interfaces.condition

import ic.base.throwables.None

interface Condition: SafeCondition<None>, () -> Boolean {



	class Not (private val sourceCondition: Condition): Condition {

		override fun `is`() = !sourceCondition.`is`()

	}



}
