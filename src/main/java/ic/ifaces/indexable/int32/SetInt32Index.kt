/*
 * Turns the inherited read-only index into a writable property.
 */
package ic.ifaces.indexable.int32

interface SetInt32Index : Int32Indexable {

	override var index: Int
}
