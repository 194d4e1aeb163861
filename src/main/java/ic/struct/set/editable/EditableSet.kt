package ic.struct.set.editable

import ic.base.annotations.Repeat
import ic.ifaces.adder.SetAdder
import ic.ifaces.emptiable.Emptiable
import ic.ifaces.remover.Remover1
import ic.struct.set.finite.FiniteSet

interface EditableSet <Item> : FiniteSet<Item>, SetAdder<Item>, Remover1<Item>, Emptiable {


	/**
	 * With false, an absent item goes to removeOrThrowNotExists, which throws in
	 * DefaultEditableSet.
	 */
	fun setContains (item: Item, contains: Boolean) {
		if (contains) addIfNotExists(item)
		else removeOrThrowNotExists(item)
	}


	@Repeat override fun removeOrThrowNotExists(item: Item)

}
