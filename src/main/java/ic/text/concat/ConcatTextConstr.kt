/*
 * Factories for ConcatText: one wraps any sequence with an optional separator, the other joins the
 * given texts directly with none.
 */
package ic.text.concat

import ic.struct.sequence.Sequence
import ic.struct.sequence.from.array.SequenceFromArray
import ic.text.Text

fun ConcatText (
    parts: Sequence<Text>,
    separator: String = ""
) = object : ConcatText() {

    override val parts = parts
    override val separator = separator

}

fun ConcatText (
    vararg parts: Text
) = ConcatText(
    parts = SequenceFromArray(parts)
)
