/*
 * Concatenates the strings of an array or an Iterable into one string by passing a BetweenAction1
 * to forEach. implementRun appends each element to a shared StringBuffer, and doBetween appends
 * the separator. The Char overloads turn the character into a one-character string and delegate.
 */
package ic.base.strings

import ic.base.arrays.ext.forEach
import ic.interfaces.action.between.BetweenAction1
import ic.interfaces.iterable.Iterable

fun Array<out String>.joinStrings(separator: String = ""): String {

    val stringBuffer = StringBuffer()
    forEach(
        object : BetweenAction1<String>() {
            override fun implementRun(string: String) { stringBuffer.append(string) }
            // Where the separator ends up depends on when BetweenAction1 calls doBetween; with the
            // default empty separator, the elements are simply concatenated.
            override fun doBetween() { stringBuffer.append(separator) }
        }
    )

    return stringBuffer.toString()
}

fun Array<out String>.joinStrings(separator: Char): String {
    return joinStrings(separator.toString())
}



fun Iterable<String>.joinStrings(divider: String = ""): String {

    val stringBuffer = StringBuffer()
    forEach(
        object : BetweenAction1<String>() {
            override fun implementRun(string: String) { stringBuffer.append(string) }
            override fun doBetween() { stringBuffer.append(divider)}
        }
    )

    return stringBuffer.toString()
}

fun Iterable<String>.joinStrings(divider: Char): String {
    return joinStrings(divider.toString())
}
