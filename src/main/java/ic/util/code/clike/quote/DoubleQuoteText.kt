/*
 * Wraps text in double quotes as a C-like string literal, escaping backslash, double quote,
 * newline, tab, carriage return and backspace as two-character sequences.
 */
package ic.util.code.clike.quote

import ic.base.strings.ext.replaceAllSubstring
import ic.struct.sequence.from.array.SequenceFromArray
import ic.text.Text
import ic.text.concat.ConcatText
import ic.text.fromstr.TextFromString

/**
 * Joins three texts in order: an opening quote, the escaped content and a closing quote. For
 * example, the input a"b followed by a newline becomes "a\"b\n" with the quotes included.
 */
inline fun DoubleQuoteText(text: Text): ConcatText = ConcatText(
    SequenceFromArray(
        arrayOf<Text>(
            TextFromString("\""),
            TextFromString(
                text
                    .toString()
                    .replaceAllSubstring(
                        *arrayOf(
                            "\\" to "\\\\",
                            "\"" to "\\\"",
                            "\n" to "\\n",
                            "\t" to "\\t",
                            "\r" to "\\r",
                            "\b" to "\\b"
                        )
                    )
            ),
            TextFromString("\"")
        )
    ),
    ""
)

/**
 * Overload for plain strings that wraps them in TextFromString first.
 */
fun DoubleQuoteText(string: String) = DoubleQuoteText(TextFromString(string))
