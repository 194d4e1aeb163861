/*
 * Wraps a TextInput and substitutes one character for another, one for one, so the length stays
 * the same.
 */
package ic.text;

import ic.base.throwables.End;

public class  ReplaceCharacter implements  TextInput {

    /* Constructor */

    public ReplaceCharacter(TextInput originIterator, char from, char to) {
        this.originIterator = originIterator;
        this.from = from;
        this.to = to;
    }


    /* To iterate */

    private final TextInput originIterator;

    private final char from;

    private final char to;


    @Override
    public char getNextCharacterOrThrowEnd() throws End {
        char character = originIterator.getNextCharacterOrThrowEnd();
        // For example, from '_' to ' ' turns "a_b" into "a b"; End from the origin passes through
        // untouched.
        return character == from ? to : character;
    }


}
