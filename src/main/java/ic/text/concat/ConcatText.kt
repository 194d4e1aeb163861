/*
 * Presents a sequence of texts as one text with a separator between neighbours, without copying
 * them: the iterator pulls characters part by part, switching between reading a part and emitting
 * the separator through a small state machine.
 */
package ic.text.concat

import ic.base.throwables.End
import ic.struct.sequence.Sequence
import ic.text.BaseText
import ic.text.Text
import ic.text.input.TextInput

abstract class ConcatText : BaseText() {

    protected abstract val parts: Sequence<Text>
    protected abstract val separator: String

    /**
     * Each iterator takes its own iterator over parts, so separate iterations do not share a
     * position.
     */
    open override fun newIterator(): TextInput = object : TextInput {

        private val partsIterator = parts.newIterator()
        private var state: IteratorState = IteratorState.Initial

        @Throws(End::class)
        override fun getNextCharacterOrThrowEnd(): Char {
            return when (val state = state) {

                is IteratorState.Initial -> {
                    this.state = IteratorState.Part(
                        partsIterator.getNextOrThrowEnd().newIterator()
                    )
                    getNextCharacterOrThrowEnd()
                }

                is IteratorState.Part -> {
                    try {
                        state.partIterator.getNextCharacterOrThrowEnd()
                    } catch (end: End) {
                        this.state = IteratorState.Divider(
                            partsIterator.getNextOrThrowEnd()
                        )
                        getNextCharacterOrThrowEnd()
                    }
                }

                is IteratorState.Divider -> {
                    // E.g. parts "a" and "b" with separator ", " yield 'a', ',', ' ', 'b'; an
                    // empty separator passes straight to the next part.
                    if (state.dividerIndex < separator.length)
                        separator[state.dividerIndex++]
                    else {
                        this.state = IteratorState.Part(
                            state.nextPart.newIterator()
                        )
                        return getNextCharacterOrThrowEnd()
                    }
                }

            }
        }

    }

    private sealed class IteratorState {

        object Initial : IteratorState()

        class Part(val partIterator: TextInput) : IteratorState()

        class Divider(val nextPart: Text) : IteratorState() {
            var dividerIndex = 0
        }

    }

}
