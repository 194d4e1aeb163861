/*
 * Exposes a count of items as a Long.
 */
package ic.ifaces.hascount

interface HasCount {

	val count: Long
}
