/*
 * Gives clear() the name empty(), removing every element of a mutable collection.
 */
package ic.base.kcollections

inline fun <Item : Any> MutableCollection<Item>.empty () = clear()
