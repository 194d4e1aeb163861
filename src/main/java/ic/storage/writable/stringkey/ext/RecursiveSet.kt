/*
 * Splits a separated string path, such as "a/b/c" into a, b and c, and then stores the value
 * through the list-based recursiveSet.
 */
package ic.storage.writable.stringkey.ext

import ic.base.strings.Split
import ic.storage.writable.WritableStorage
import ic.struct.list.fromarray.ListFromArray
import ic.storage.writable.ext.recursiveSet as recursiveSetList

fun WritableStorage<String>.recursiveSet (
    path: String,
    value: Any?,
    separator: Char = '/'
) = recursiveSetList(
    path = ListFromArray(Split.splitStringIntoArray(path, separator)),
    value = value
)
