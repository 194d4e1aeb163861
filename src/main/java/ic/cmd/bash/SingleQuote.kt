package ic.cmd.bash

import ic.base.strings.ext.replaceAllSubstring

/**
 * Wraps the text in single quotes after backslash-escaping backslashes and newlines; each single
 * quote is written as a closing quote, an escaped quote and a reopening quote.
 */
fun bashPureSingleQuote(string: String) =
        "'" + string.replaceAllSubstring(
                "\\" to "\\\\",
                "\n" to "\\n",
                "'" to "'\\''"
        ) + "'"
