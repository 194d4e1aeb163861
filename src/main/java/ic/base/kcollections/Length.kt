/*
 * Exposes a List's size under the name length.
 */
package ic.base.kcollections

inline val <Item : Any> List<Item>.length : Int get() = size
