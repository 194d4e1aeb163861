package ic.text.pattern

/**
 * The part of a text that a pattern accepted.
 */
class SearchInTextResult(
	val subString: String
)
