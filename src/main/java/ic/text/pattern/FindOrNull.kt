package ic.text.pattern

import ic.text.Text

/**
 * Looks for the first position, from startWithIndex on, where a part of the text is accepted by
 * the pattern, and returns the longest part accepted there. Growing a part stops once the pattern
 * tells that no longer string can be accepted.
 */
fun findOrNull(
	text: Text,
	pattern: TextPattern,
	startWithIndex: Int = 0
): SearchInTextResult? {
	val string = text.toString()
	for (start in startWithIndex until string.length) {
		var match: String? = null
		var end = start + 1
		while (end <= string.length) {
			val part = string.substring(start, end)
			when (pattern.checkString(part)) {
				TextPattern.MatchStatus.MatchesFully -> match = part
				TextPattern.MatchStatus.MatchesBeginning -> {}
				TextPattern.MatchStatus.DoesNotMatch, TextPattern.MatchStatus.BeginningMatches -> break
			}
			end++
		}
		if (match != null) return SearchInTextResult(match)
	}
	return null
}
