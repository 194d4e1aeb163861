package ic.struct.set.finite.fromkset

fun <Item> FiniteSetFromKotlinSet (kotlinSet: Set<Item>): FiniteSetFromKotlinSet<Item> {
	// Inside the object the property name would shadow the parameter
	val heldSet = kotlinSet
	// The set is held, not copied, so later changes to a mutable kotlinSet show through.
	return object : FiniteSetFromKotlinSet<Item>() {
		override val kotlinSet get() = heldSet
	}
}
