/*
 * Function type that returns the current token string, or null, each time it is called.
 */
package ua.mellevo.network.impl.client.proxy

fun interface JwtTokenProxy: ()-> String?
