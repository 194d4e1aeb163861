/*
 * Presents a Sequence as an Iterable by wrapping it in JavaIterableFromSequence on each read.
 */
package ic.struct.sequence

import ic.base.jcollections.JavaIterableFromSequence

val<Item> Sequence<Item>.asJavaIterable: Iterable<Item> get() =
    JavaIterableFromSequence(this)
