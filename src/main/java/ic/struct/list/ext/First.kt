/*
 * Reads the first item of a list in several ways. first and getFirst call get(0) directly. The
 * OrThrowEmpty and OrNull forms go through getOrThrowIndexOutOfBounds and turn its out-of-bounds
 * failure on an empty list into EmptyException or null.
 */
package ic.struct.list.ext

import ic.base.throwables.EmptyException
import ic.base.throwables.IndexOutOfBoundsException
import ic.struct.list.List

@Deprecated("Use firstOrThrow")
@Throws(EmptyException::class)
fun <Item : Any> List<out Item>.getFirstOrThrowEmpty () : Item {
    try {
        return getOrThrowIndexOutOfBounds(0)
    } catch (ignore: IndexOutOfBoundsException) {
        throw EmptyException
    }
}

@Deprecated("Use first")
@JvmName("getFirstFun")
fun <Item> List<out Item>.getFirst () : Item = get(0)

val <Item> List<out Item>.first : Item get() = get(0)

@Deprecated("Use firstOrNull")
@JvmName("getFirstOrNullFun")
fun <Item : Any> List<out Item>.getFirstOrNull () : Item? {
    try {
        return getOrThrowIndexOutOfBounds(0)
    } catch (ignore: IndexOutOfBoundsException) {
        return null
    }
}
