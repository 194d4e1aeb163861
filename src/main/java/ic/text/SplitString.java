/*
 * Splits a string on a character through SplitText and converts each resulting Text piece to a
 * String.
 */
package ic.text;

import ic.struct.sequence.ConvertSequence;

public class SplitString extends ConvertSequence<String, Text> {

    public SplitString(String string, char symbol) {
        super(
            new SplitText(string, symbol),
            text -> text.toString()
        );
    }

}
