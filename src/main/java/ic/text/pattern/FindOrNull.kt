package ic.text.pattern

import ic.text.Text

/**
 * The first part of the text, from startWithIndex on, that matches the pattern fully: the earliest
 * start wins, and from it the longest match. Null if no part matches.
 */
fun findOrNull (
	text: Text,
	pattern: TextPattern,
	startWithIndex: Int = 0
) : SearchInTextResult? {
	val string = text.toString()
	for (start in startWithIndex until string.length) {
		var matchEnd = -1
		grow@ for (end in start + 1 .. string.length) {
			when (pattern.checkString(string.substring(start, end))) {
				TextPattern.MatchStatus.MatchesFully -> matchEnd = end
				TextPattern.MatchStatus.MatchesBeginning -> {}
				TextPattern.MatchStatus.BeginningMatches, TextPattern.MatchStatus.DoesNotMatch -> break@grow
			}
		}
		if (matchEnd >= 0) return SearchInTextResult(string.substring(start, matchEnd))
	}
	return null
}

fun String.findOrNull (
	pattern: TextPattern,
	startWithIndex: Int = 0
) : SearchInTextResult? = findOrNull(text = Text(this), pattern = pattern, startWithIndex = startWithIndex)
