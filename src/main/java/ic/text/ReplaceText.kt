package ic.text

import ic.base.strings.ext.copyReplaceAllSubstrings
import ic.interfaces.iterable.Iterable
import ic.struct.map.countable.CountableMap

import kotlin.Pair

/**
 * Text built by replacing substrings of the source according to the given mappings. The
 * replacement happens once, at construction, on the source's full string. The three constructors
 * differ only in how the mappings are supplied.
 */
open class ReplaceText : Text.FromString {
	
	constructor (sourceText: Text, map: CountableMap<String, String>) : super(
		string = sourceText.asString.copyReplaceAllSubstrings(map = map)
	)
	
	constructor (sourceText: Text, vararg mappings: Pair<String, String>) : super(
		string = sourceText.asString.copyReplaceAllSubstrings(*mappings)
	)
	
	constructor (sourceText: Text, mappings: Iterable<Pair<String, String>>) : super(
		string = sourceText.asString.copyReplaceAllSubstrings(mappings = mappings)
	)
	
}
