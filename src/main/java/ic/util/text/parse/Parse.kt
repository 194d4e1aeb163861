/*
 * Feeds the input one character at a time through a ParserState machine until a Break is thrown or
 * input ends, then returns the final state's expression. On any failure it reads the rest of the
 * current line. If errorOutput is given, it writes the line number, line text, caret, state and
 * character there, then throws UnableToParseException.
 */
package ic.util.text.parse

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.breakable.Break
import ic.base.throwables.End
import ic.base.throwables.UnableToParseException
import ic.text.TextBuffer
import ic.text.TextOutput
import ic.text.input.TextInput

/**
 * @throws UnableToParseException
 */
@Throws(UnableToParseException::class)
fun <
	Expression
> parseOrThrowUnableToParse (
	input: TextInput,
	initialState: ParserState<Expression>,
	errorOutput: TextOutput?
): Expression {

	val string = TextBuffer()

	// Spaces (or tabs) pointing at the current column of the line
	val indicator = TextBuffer()

	var lineIndex = 0

	var state = initialState

	// Last character read; the error path checks it to decide whether the failed line still has
	// unread text.
	var char = ' '

	try {

		try {

			while (true) {

				char = input.getNextCharacterOrThrowEnd()

				if (char != '\n') string.putCharacter(char)

				// The state advances before the indicator grows, so a throw here leaves the caret
				// under the failing character.
				state = state.next(char)

				if (char == '\n') {

					string.empty()

					lineIndex++

					indicator.empty()

				} else if (char == '\t') {

					indicator.putCharacter('\t')

				} else {

					indicator.putCharacter(' ')

				}

			}

		} catch (e: Break) {

			// Ok

		} catch (e: End) {

			// Running out of input is reported to Crashlytics, but the state is still finalized.
			Firebase.crashlytics.recordException(e)

		}

		return state.finalizeExpression()

	} catch (e: Throwable) {

		// Read the rest of the failed line
		if (char != '\n') try {

			while (true) {

				val charOrSpace = input.getNextCharacterOrThrowEnd()

				if (charOrSpace == '\n') throw Break

				string.putCharacter(charOrSpace)

			}

		} catch (e: Break) {

			Unit // Ok

		} catch (e: End) {

			Firebase.crashlytics.recordException(e)

		}

		if (errorOutput != null) {

			errorOutput.writeLine(
				"\n\n" +
					e.message?.let { "$it\n\n" }.orEmpty() +
					"line ${lineIndex + 1}:\n\n" +
					"$string\n" +
					"$indicator^\n" +
					"\n" +
					"state: $state\n" +
					"char: '${ if (char == '\n') "\\n" else char }'" +
					"\n"
			)

		}

		throw UnableToParseException

	}

}
