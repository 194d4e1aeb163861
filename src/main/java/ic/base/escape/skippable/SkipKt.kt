/*
 * Throws the shared Skip object, either through the call Skip() or by reading skip.
 */
@file:JvmName("SkipKt")

package ic.base.escape.skippable

@Deprecated("Use skip", replaceWith = ReplaceWith("skip"))
inline fun Skip () : Nothing = throw Skip

inline val skip : Nothing get() = throw Skip
