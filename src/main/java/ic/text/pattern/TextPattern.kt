package ic.text.pattern

/**
 * Tells how a string relates to the strings this pattern accepts.
 */
interface TextPattern {

	fun checkString(string: String): MatchStatus

	enum class MatchStatus {
		/** Neither the string nor anything that starts with it is accepted. */
		DoesNotMatch,
		/** The string is not accepted yet, but it can grow into an accepted one. */
		MatchesBeginning,
		/** The string is accepted as it is. */
		MatchesFully,
		/** The string is longer than an accepted one that it starts with. */
		BeginningMatches
	}

}
