/*
 * Provides small String helpers: case conversion, float and int parsing, ordered replacement,
 * grouping and filtering. Parsing turns a NumberFormatException into a RuntimeException, a null or
 * a fallback value. Every parse helper goes through parseFloatOrThrowRuntimeException or
 * parseIntOrThrow, and the variants differ only in how they handle that RuntimeException.
 */
package string

/**
 * Each uppercase letter becomes an underscore plus its lowercase form, except at index 0, where no
 * underscore is added. "MyValueX" gives "my_value_x", and consecutive capitals each get their own
 * underscore, so "ABC" gives "a_b_c".
 */
inline fun String.camelCaseToUnderscore(): String {
    return buildString {
        forEachIndexed { index, char ->
            if(char.isUpperCase()) {
                if(index == 0) append(char.lowercaseChar())
                else {
                    append('_')
                    append(char.lowercaseChar())
                }
            } else {
                append(char)
            }
        }
    }
}

val String.capitalized: String
    get() {
        if (isEmpty()) return this
        else return first().uppercaseChar() + substring(1, length)
    }

val String.decapitalized: String
    get() {
        if (isEmpty()) return this
        else return first().lowercaseChar() + substring(1, length)
    }

fun String.parseFloatOrThrowRuntimeException(): Float =
    try {
        this.toFloat()
    } catch (e: NumberFormatException) {
        throw RuntimeException()
    }

/**
 * A failure surfaces as a RuntimeException, the same as calling parseFloatOrThrowRuntimeException
 * directly.
 */
fun String.parseFloat(): Float =
    try {
        this.parseFloatOrThrowRuntimeException()
    } catch (e: RuntimeException) {
        throw RuntimeException()
    }

fun String.parseFloatOrNull(): Float? =
    try {
        this.parseFloatOrThrowRuntimeException()
    } catch (e: RuntimeException) {
        null
    }

/**
 * The fallback lambda runs only when parsing fails, so a default value is not computed for valid
 * input.
 */
fun String.parseFloatOr(ifUnableToParse: () -> Float): Float =
    try {
        this.parseFloatOrThrowRuntimeException()
    } catch (e: RuntimeException) {
        ifUnableToParse()
    }

fun parseIntOrThrow(string: String): Int =
    try {
        string.toInt()
    } catch (e: NumberFormatException) {
        throw RuntimeException()
    }

fun String.parseInt(): Int =
    try {
        parseIntOrThrow(this)
    } catch (e: RuntimeException) {
        // The rethrown exception carries the unparsable string in its message.
        throw RuntimeException("string: $this")
    }

fun String.parseInt(or: Int): Int =
    try {
        parseIntOrThrow(this)
    } catch (e: RuntimeException) {
        or
    }

/**
 * Mappings are applied in order, each to the result of the previous one, so mapping "a" to "b" and
 * then "b" to "c" turns "ab" into "cc".
 */
@JvmName("replaceAllSubstring")
fun String.replaceAll(vararg mappings: Pair<String, String>): String {
    var resultingString = this
    mappings.forEach { mapping ->
        resultingString =
            resultingString.replace(oldValue = mapping.first, newValue = mapping.second)
    }
    return resultingString
}

fun String.replaceAll(mappings: Iterable<Pair<String, String>>): String {
    var resultingString = this
    mappings.forEach { mapping ->
        resultingString = resultingString.replace(oldValue = mapping.first, newValue = mapping.second)
    }
    return resultingString
}

/**
 * Replacements follow the map's iteration order, which matters when one value contains another
 * mapping's key.
 */
fun String.replaceAll(map: Map<String, String>): String {
    var resultingString = this
    map.forEach { mapping ->
        resultingString = resultingString.replace(oldValue = mapping.key, newValue = mapping.value)
    }
    return resultingString
}

@JvmName("replaceAllCharacters")
fun String.replaceAll(vararg mappings: Pair<Char, Char>): String {
    var resultingString = this
    mappings.forEach { mapping ->
        resultingString =
            resultingString.replace(oldChar = mapping.first, newChar = mapping.second)
    }
    return resultingString
}

/**
 * Fills one group at a time and drops any characters past the last group. A short tail becomes a
 * final partial group. If the text ends exactly on a group boundary with groups still left and the
 * flag is set, an empty group is appended. With groups [4, 4], "12345" gives ["1234", "5"], "1234"
 * gives ["1234", ""] and "123456789" gives ["1234", "5678"]. An empty string with the flag set
 * gives [""].
 */
fun String.splitIntoGroups(groupsLengths: List<Int>, toEndWithEmptyGroup: Boolean = true): List<String> {
    var nextStringToAdd = StringBuilder()
    val result = mutableListOf<String>()
    var indexInString = 0
    var indexInGroups = 0

    while(indexInString < this.length && indexInGroups < groupsLengths.size) {
        val nextGroupLength = groupsLengths[indexInGroups]
        while(nextStringToAdd.length < nextGroupLength && indexInString < this.length)
            nextStringToAdd.append(this[indexInString++])

        // A group is emitted only when it is full; a partial group means the input has run out,
        // which ends the outer loop.
        if(nextStringToAdd.length == nextGroupLength) {
            result.add(nextStringToAdd.toString())
            nextStringToAdd.clear()
            ++indexInGroups
        }
    }

    // remaining valid digits ARE NOT divisible by group lengths
    if(nextStringToAdd.isNotEmpty()) {
        result.add(nextStringToAdd.toString())
    } else if(toEndWithEmptyGroup && indexInGroups < groupsLengths.size) {
        result.add("")
    }

    return result
}

/**
 * Keeps only the characters for which the predicate is true, in their original order.
 */
inline fun String.filter(predicate: (Char) -> Boolean): String {
    val sb = StringBuilder()
    for (index in 0 until this.length) {
        val element = this[index]
        if (predicate(element)) sb.append(element)
    }
    return sb.toString()
}

inline fun String.copyFilter(predicate: (Char) -> Boolean): String {
    val result = StringBuilder()
    for (i in 0 until length) {
        val char = this[i]
        if (predicate(char)) {
            result.append(char)
        }
    }
    return result.toString()
}
