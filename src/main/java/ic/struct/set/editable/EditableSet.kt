package ic.struct.set.editable

import ic.base.annotations.Repeat
import ic.ifaces.action.action1.Action1
import ic.ifaces.adder.SetAdder
import ic.ifaces.emptiable.Emptiable
import ic.ifaces.remover.Remover1
import ic.struct.set.countable.CountableSet
import ic.struct.set.finite.FiniteSet

interface EditableSet <Item> : FiniteSet<Item>, SetAdder<Item>, Remover1<Item>, Emptiable {

	/**
	 * A snapshot of the items as a CountableSet; later changes to this set do not reach it.
	 */
	fun toCountableSet () : CountableSet<Item> {
		val javaSet = HashSet<Item>()
		forEach(Action1 { javaSet.add(it) })
		return CountableSet.FromJavaSet(javaSet)
	}


	/**
	 * With false, an absent item is left as it is; a present one goes to
	 * removeOrThrowNotExists.
	 */
	fun setContains (item: Item, contains: Boolean) {
		if (contains) addIfNotExists(item)
		else if (contains(item)) removeOrThrowNotExists(item)
	}


	@Repeat override fun removeOrThrowNotExists(item: Item)

}
