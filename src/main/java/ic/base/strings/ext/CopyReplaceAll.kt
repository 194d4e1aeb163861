/*
 * Applies replacement pairs one after another, and each pass works on the output of the previous
 * one: ("a","b") then ("b","c") turns "a" into "c". Matching is case-sensitive because ignoreCase
 * is false. Substring mappings can come as a vararg, an Iterable or a CountableMap, while
 * character mappings come only as a vararg.
 */
package ic.base.strings.ext

import ic.base.throwables.Break
import ic.interfaces.iterable.Iterable
import ic.interfaces.iterable.ext.forEach
import ic.struct.map.countable.CountableMap

fun String.copyReplaceAllSubstrings(vararg mappings: Pair<String, String>): String {
    var result = this
    try {
        synchronized(mappings) {
            for (i in mappings.indices) {
                val mapping = mappings[i]
                result = result.replace(mapping.first, mapping.second, false)
            }
        }
    } catch (b: Break) {}
    return result
}

fun String.copyReplaceAllSubstrings(mappings: Iterable<Pair<String, String>>): String {
    var result = this
    mappings.forEach {
        result = result.replace(it.first, it.second, false)
    }
    return result
}

fun String.copyReplaceAllSubstrings(map: CountableMap<String, String>): String {
    var result = this
    // Replacements follow the map's iteration order, which decides the result when one mapping's
    // output contains another mapping's key.
    map.forEach { (from, to) -> result = result.replace(from, to, false) }
    return result
}

fun String.copyReplaceAllCharacters(vararg mappings: Pair<Char, Char>): String {
    var result = this
    try {
        synchronized(mappings) {
            for (i in mappings.indices) {
                val mapping = mappings[i]
                result = result.replace(mapping.first, mapping.second, false)
            }
        }
    } catch (b: Break) {}
    return result
}
