/*
 * Looks up a value by a delimited path, with a variant that throws NotExists instead of returning
 * null.
 */
package ic.storage.stringkey.ext

import ic.base.strings.Split
import ic.base.throwables.NotExists
import ic.storage.Storage
import ic.storage.ext.recursiveGet as recursiveGetList
import ic.struct.list.fromarray.ListFromArray

fun <Value: Any> Storage<String>.recursiveGet(
    path: String, separator: Char = '/'
): Value? {

    // For example, "a/b/c" becomes the keys a, b and c, which the list-based recursiveGet follows
    // in order.
    val keys = ListFromArray( Split.splitStringIntoArray(path, separator) )

    return recursiveGetList(keys)
}



@Throws(NotExists::class)
fun <Value: Any> Storage<String>.recursiveGetOrThrowNotExists(path: String)

: Value {

    return recursiveGet(path) ?: throw NotExists.NOT_EXISTS

}
