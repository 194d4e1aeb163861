/*
 * A finite map that can also assign a nullable value to a key and be emptied.
 */
package ic.struct.map.editable

import ic.ifaces.emptiable.Emptiable
import ic.ifaces.gettersetter.gettersetter1.GetterSetter1
import ic.struct.map.finite.FiniteMap

interface EditableMap<Key, Value> : FiniteMap<Key, Value>, GetterSetter1<Value?, Key>, Emptiable {

	override operator fun set (key: Key, value: Value?)

}
