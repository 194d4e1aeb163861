/*
 * Each iteration hands a fresh iterator of the source text, plus the divider, to SplitInput, whose
 * items form this sequence of Text pieces.
 */
package ic.text

import ic.interfaces.iterator.Iterator
import ic.struct.sequence.BaseSequence

open class SplitText: BaseSequence<Text>{

    constructor (
        text: Text,
        divider: Char
    ) {
        this.text = text
        this.divider = divider
    }

    constructor (
        string: String,
        divider: Char
    ): this(string.asText(), divider)

    override fun newIterator(): Iterator<Text> = object: SplitInput(text.newIterator(), divider) {

        override val toSkipEmpty get() = this@SplitText.toSkipEmpty

    }

    /**
     * False by default; subclasses may override it, and each iterator reads it through the outer
     * instance.
     */
    protected open val toSkipEmpty get() = false

    private val text: Text
    private val divider: Char

}
