/*
 * Single-method interface, invoked like a function, that yields a String and Int pair.
 */
package ua.mellevo.data.purse.net.impl.source

fun interface PurseNetSourceProxy : () -> Pair<String, Int>
