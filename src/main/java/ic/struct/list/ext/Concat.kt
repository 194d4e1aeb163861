/*
 * Joins list items into one string through a TextBuffer. The separator is written before every
 * item except the first, so a, b, c with ", " gives "a, b, c", and an empty list gives an empty
 * string.
 */
package ic.struct.list.ext

import ic.struct.list.List
import ic.text.TextBuffer

inline fun <Item> List<out Item>.concat (
		separator: String = "",
		itemToString: (Item) -> String
) : String {
    val buffer = TextBuffer()
    for (i in 0 until length) {
        val item = get(i)
        if (i > 0) buffer.write(separator)
        buffer.write(itemToString(item))
    }
    return buffer.toString()
}

/**
 * The Char separator is converted to a String once, then the call delegates to the
 * String-separator version.
 */
inline fun <Item> List<out Item>.concat (
        separator: Char,
        itemToString: (Item) -> String
) : String { return concat(separator.toString()) { itemToString(it) } }

fun List<String>.concat (separator: String = "") : String {
    val buffer = TextBuffer()
    for (i in 0 until length) {
        val item = get(i)
        if (i > 0) buffer.write(separator)
        buffer.write(item)
    }
    return buffer.toString()
}

fun List<String>.concat (separator: Char) : String {
    val separatorString = separator.toString()
    val buffer = TextBuffer()
    for (i in 0 until length) {
        val item = get(i)
        if (i > 0) buffer.write(separatorString)
        buffer.write(item)
    }
    return buffer.toString()
}
