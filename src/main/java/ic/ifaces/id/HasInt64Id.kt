/*
 * Exposes a Long identifier through a read-only id.
 */
package ic.ifaces.id

interface HasInt64Id {

	val id: Long
}
