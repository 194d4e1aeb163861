/*
 * Tuple factories: two items give a Pair, three give a Triple, and one item is returned unchanged.
 */
package ic.base.tuples.funs

fun <A, B> Tuple(a: A, b: B): Pair<A, B> {
    return Pair(a, b)
}

fun <A, B, C> Tuple(a: A, b: B, c: C): Triple<A, B, C> {
    return Triple(a, b, c)
}

fun <A> Tuple(a: A): A {
    return a
}
