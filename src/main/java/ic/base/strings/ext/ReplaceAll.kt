/*
 * Replaces text by applying each mapping in turn with the standard replace, which is
 * case-sensitive and replaces every non-overlapping occurrence. Each mapping works on the result
 * of the one before it, so later mappings see earlier replacements: with "a" to "b" and then "b"
 * to "c", "ab" becomes "cc". In the FiniteMap overload, the order follows the map's key iteration.
 */
package ic.base.strings.ext

import ic.ifaces.action.action1.Action1
import ic.struct.map.finite.FiniteMap

fun String.replaceAll(from: String, to: String): String {
    return this.replace(from, to)
}


fun String.replaceAll(from: Char, to: Char): String {
    return this.replace(from, to)
}


fun String.replaceAllSubstring(
    vararg mappings : Pair<String, String>
) : String {
    var string = this
    mappings.forEach { pair ->
        string = string.replace(pair.first, pair.second)
    }
    return string
}


fun String.replaceAll(mappings : Iterable<Pair<String, String>>) : String {
    var string = this
    mappings.forEach { pair ->
        string = string.replace(pair.first, pair.second)
    }
    return string
}


fun String.replaceAll(map : FiniteMap<String, String>) : String {
    var string = this
    // Each key is looked up in the map to find its replacement.
    map.keys.forEach(object : Action1<String> {
        override fun run(arg: String) {
            val from = arg
            // The !! operator throws if the lookup for a key gives null.
            val to = map[arg]!!
            string = string.replace(from, to)
        }
    })
    return string
}


fun String.replaceAllCharacters(
    vararg mappings : Pair<Char, Char>
) : String {
    var string = this
    mappings.forEach { pair ->
        string = string.replace(pair.first, pair.second)
    }
    return string
}
