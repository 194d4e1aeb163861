package ic.util.text.html

/**
 * Where parseHtmlToPlainString's scan stands: in plain text, inside a tag, or inside a quoted
 * attribute value of a tag; the inner states keep where the tag began.
 */
internal sealed class State {

	object Initial : State()

	class InsideTag (val tagStartIndex: Int) : State()

	class InsideQuotation (val tagStartIndex: Int) : State()

}
