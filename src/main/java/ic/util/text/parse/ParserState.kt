/*
 * Each next call returns the state for the following character; finalizeExpression yields the
 * result.
 */
package ic.util.text.parse

import ic.base.throwables.InvalidSyntaxException

abstract class ParserState<out Expression> {

	/** @throws InvalidSyntaxException */
	@Throws(InvalidSyntaxException::class)
	abstract fun next (character: Char): ParserState<Expression>
		
	abstract fun finalizeExpression (): Expression

}
