package ic.text.pattern

/**
 * Tells how a string stands against a pattern, so text can be searched and typed input checked as
 * it grows.
 */
interface TextPattern {

	fun checkString (string: String) : MatchStatus

	enum class MatchStatus {

		/** Neither the string nor any longer string starting with it matches. */
		DoesNotMatch,

		/** The string is not a match yet, but may become one as it grows. */
		MatchesBeginning,

		/** The whole string matches. */
		MatchesFully,

		/** A beginning of the string matches; the rest is past the end of the match. */
		BeginningMatches

	}

}
