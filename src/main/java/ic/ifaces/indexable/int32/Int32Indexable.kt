/*
 * Exposes an Int index through a read-only property.
 */
package ic.ifaces.indexable.int32

interface Int32Indexable {

	val index: Int
}
