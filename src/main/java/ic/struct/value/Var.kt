/*
 * Extends a read-only Val so that its value can also be assigned.
 */
package ic.struct.value

interface Var<Value>: Val<Value> {
	override var value: Value
}
