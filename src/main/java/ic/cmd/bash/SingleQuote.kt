package ic.cmd.bash

import ic.base.strings.ext.replaceAllSubstring

/**
 * Wraps the text in single quotes after backslash-escaping backslashes, newlines and single
 * quotes.
 */
fun bashPureSingleQuote(string: String) =
        "'" + string.replaceAllSubstring(
                "\\" to "\\\\",
                "\n" to "\\n",
                "'" to "\\'"
        ) + "'"
