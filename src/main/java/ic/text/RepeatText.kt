package ic.text

import ic.base.throwables.End

/**
 * Text made of a pattern repeated times times, read lazily. Each time the pattern iterator runs
 * out, a fresh one is created and the pass counter is incremented. Example: "ab" with times 2
 * gives "abab". If times is zero or negative, or the pattern is empty, the text is empty.
 */
class RepeatText (
    private val pattern: Text,
    private val times: Int
) : Text.BaseText() {

    constructor (pattern: String, times: Int) : this(
        pattern = Text.FromString(pattern),
        times = times
    )

    constructor (pattern: Char, times: Int) : this(
        pattern = pattern.toString(),
        times = times
    )

    override fun newIterator() = object : TextInput {

        var counter: Int = 0
        var patternIterator: ic.text.input.TextInput = pattern.newIterator()

        override fun getNextCharacterOrThrowEnd(): Char {
            // Once counter reaches times, every further call throws End.
            while (counter < times) {
                try {
                    return patternIterator.getNextCharacterOrThrowEnd()
                } catch (e: End) {
                    patternIterator = pattern.newIterator()
                    ++counter
                }
            }
            throw End
        }

    }

}
