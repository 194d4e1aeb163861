/*
 * Converts HTML to plain text: it normalizes newlines, applies the tag and entity pairs below
 * through copyReplaceAllSubstrings, then cuts out each complete tag. A nullable variant passes
 * null through.
 */
package ic.util.text.html

import ic.base.strings.ext.copyReplaceAllSubstrings

fun parseHtmlToPlainString(
	html: String,
	toPreservePlainTextNewlines: Boolean = false
) : String {
	// Unless newlines are preserved, source newlines become spaces and carriage returns are
	// dropped, so only <p> and <br> produce line breaks.
	var result = html.let { string ->
		if (toPreservePlainTextNewlines) string else string
			.replace("\n", " ")
			.replace("\r", "")
	}.copyReplaceAllSubstrings(
		"<p>" to "\n",
		"</p>" to "",
		"<br>" to "\n",
		"&nbsp;" to "\u00a0"
	)
	// A quote inside a tag hides '>', so a<i t="x>y">b becomes ab, while an unclosed '<' is left
	// as text.
	tags@ while (true) {
		var state: State = State.Initial
		for (index in result.indices) {
			val c = result[index]
			when (state) {
				is State.Initial -> when (c) {
					'<' -> state = State.InsideTag(
						tagStartIndex = index
					)
				}
				is State.InsideTag -> when (c) {
					'"' -> state = State.InsideQuotation(
						tagStartIndex = state.tagStartIndex
					)
					'>' -> {
						result = result.run {
							substring(0, state.tagStartIndex) +
								substring(index + 1)
						}
						continue@tags
					}
				}
				is State.InsideQuotation -> when (c) {
					'"' -> state = State.InsideTag(
						tagStartIndex = state.tagStartIndex
					)
				}
			}
		}
		// Reached only after a full pass finds no complete tag.
		return result
	}
}

fun parseNullableHtmlToPlainString(
	html: String?,
	toPreservePlainTextNewlines: Boolean = false
) : String? {
	if (html == null) return null
	return parseHtmlToPlainString(html, toPreservePlainTextNewlines)
}
