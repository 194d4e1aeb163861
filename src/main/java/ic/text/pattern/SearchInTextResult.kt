package ic.text.pattern

/**
 * The part of a text that findOrNull found to match a pattern.
 */
class SearchInTextResult (

	val subString: String

)
