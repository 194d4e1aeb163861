/*
 * Wraps a TextInput and drops every occurrence of one character, passing all other characters
 * through in order.
 */
package ic.text;

import ic.base.throwables.End;

public class RemoveCharacter implements TextInput {

    /* Constructor */

    public RemoveCharacter(TextInput originTextInput, char charToRemove) {
        this.originTextInput = originTextInput;
        this.charToRemove = charToRemove;
    }


    /* To iterate */

    private final TextInput originTextInput;

    private final char charToRemove;


    @Override
    public char getNextCharacterOrThrowEnd() throws End {
        char character;
        // Keeps reading past a run of the removed character; End from the origin propagates, so
        // input that finishes inside such a run simply ends.
        do {
            character = originTextInput.getNextCharacterOrThrowEnd();
        } while(character == charToRemove);
        return character;
    }


}
