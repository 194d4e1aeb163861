/*
 * Declares a one-argument condition that narrows its failure type to None and overrides check to
 * return a Boolean, with constant-false and constant-true implementations.
 */
package ic.interfaces.condition

import ic.annotations.Narrowing
import ic.base.throwables.None

interface Condition1 <Arg>: SafeCondition1<Arg, None> {



	@Narrowing
	override fun check (arg: Arg): Boolean



	class False <Arg> : Condition1<Arg> {

		override fun check (arg: Arg) = false

	}



	class True <Arg> : Condition1<Arg> {

		override fun check (arg: Arg) = true

	}



}
