/*
 * Unchecked exception created with no message and no cause.
 */
package ic.ifaces.immut

class FrozenException : RuntimeException()
