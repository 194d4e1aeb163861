/*
 * Lazily joins a sequence of texts, placing the divider between neighbouring parts. Each iterator
 * moves through three states: Initial fetches the first part, Part streams its characters, and
 * Divider emits the divider and then opens the next part. The divider is written only after the
 * next part has been fetched, so none trails the last part. For example, parts "a" and "b" with
 * divider ", " give "a, b".
 */
package ic.text

import ic.base.throwables.End
import ic.interfaces.iterable.Iterable
import ic.interfaces.iterator.Iterator
import ic.struct.sequence.ConvertSequence
import ic.struct.sequence.Sequence

open class JoinText (
	private val parts: Sequence<Text>,
	private val divider: String = ""
): Text.BaseText() {
	
	/**
	 * Each argument is converted with toText, so null and non-text values become their string
	 * form.
	 */
	constructor (vararg parts: Any?) : this(
		
		parts = ConvertSequence(Sequence.Default(*parts)) { it.toText() }
		
	)
	
	constructor (parts: Iterable<out Any?>, divider: String = "") : this(
		
		parts = ConvertSequence(Sequence.Default(parts)) { it.toText() },
		
		divider = divider
		
	)
	
	/**
	 * The default divider here is a space.
	 */
	constructor (parts: Sequence<out Text>, divider: Char = ' ') : this(parts, divider.toString())
	
	constructor (parts: Iterable<out Any?>, divider: Char) : this(parts, divider.toString())

    override fun newIterator() = object : TextInput {

        private val partsIterator: Iterator<Text> = parts.newIterator()

        private var state: IteratorState = Initial

        // Every call is synchronized on this iterator, so concurrent readers never step through
        // the states at the same moment.
        @Synchronized
        override fun getNextCharacterOrThrowEnd(): Character {

            // The local copy of state allows smart casts, while transitions assign this.state.
            return when (val state = state) {

                is Initial -> {

                    // An End from an empty parts sequence is not caught, so it passes straight out
                    // as the end of the text.
                    val nextPartIterator: TextInput = partsIterator.get().newIterator()

                    this.state = Part(nextPartIterator)

                    getNextCharacterOrThrowEnd()

                }

                is Part -> {

                    try {

                        state.partIterator.getNextCharacterOrThrowEnd()

                    } catch (_: End) {

                        // When no part follows, End thrown here leaves the handler and ends the
                        // whole text.
                        val nextPart: Text = partsIterator.get()

                        this.state = Divider(nextPart)

                        getNextCharacterOrThrowEnd()

                    }

                }

                is Divider -> {

                    // dividerIndex advances once per emitted character, and an empty divider falls
                    // through to the next part at once.
                    if (state.dividerIndex < divider.length) {

                        divider[state.dividerIndex++]

                    } else {

                        val nextPartIterator: TextInput = state.nextPart.newIterator()

                        this.state = Part(partIterator = nextPartIterator)

                        getNextCharacterOrThrowEnd()

                    }

                }

            }

        }

    }

    private sealed class IteratorState

    private object Initial : IteratorState()

    private class Part (
        val partIterator: TextInput
    ) : IteratorState()

    private class Divider (
        val nextPart: Text
    ) : IteratorState() {

        var dividerIndex = 0

    }
}
