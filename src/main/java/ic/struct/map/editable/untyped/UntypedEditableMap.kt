/*
 * Declares an editable map whose values are untyped, combining countable, editable, getter-setter
 * and emptiable contracts.
 */
package ic.struct.map.editable.untyped

import ic.annotations.Narrowing
import ic.interfaces.emptiable.Emptiable
import ic.interfaces.gettersetter.gettersetter1.untyped.UntypedGetterSetter1
import ic.struct.map.countable.untyped.UntypedCountableMap
import ic.struct.map.editable.abstr.AbstractEditableMap

interface UntypedEditableMap <Key> :

		UntypedCountableMap<Key>,
		AbstractEditableMap<Key>,
		UntypedGetterSetter1<Key>,
		Emptiable
{


	// Redeclares set so that values of any type, null included, can be stored under a key.
	@Narrowing
	override operator fun set(key: Key, value: Any?)


}
