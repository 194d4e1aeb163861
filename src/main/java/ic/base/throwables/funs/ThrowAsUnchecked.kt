/*
 * Throws the given throwable unchanged; Kotlin has no checked exceptions, so callers declare
 * nothing.
 */
package ic.base.throwables.funs

fun throwAsUnchecked(throwable: Throwable) {
    throw throwable
}
