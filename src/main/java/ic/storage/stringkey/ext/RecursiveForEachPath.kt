/*
 * Visits every key path in a storage recursively and passes it to the action as one string.
 */
package ic.storage.stringkey.ext

import ic.base.strings.joinStrings
import ic.interfaces.iterable.ext.copyConvert
import ic.storage.ext.recursiveForEachKey
import ic.storage.stringkey.StringKeyStorage
import ic.struct.list.List

fun StringKeyStorage.recursiveForEachPath(separator: Char = '/',
    encodeName: (String) -> String = { it },
    toIncludeFolders: Boolean, action: (String) -> Unit) {

    // With the defaults, the path [docs, a.txt] becomes "docs/a.txt"; each segment goes through
    // encodeName first.
    recursiveForEachKey(toIncludeFolders) { path: List<String> ->
        action(
            path
            .copyConvert { key -> encodeName(key) }
            .joinStrings(separator = separator.toString())
        )
    }

}
