/*
 * Inserts item at index among eight fields and moves each later item up one field; length must
 * still be the count from before the insertion, because it decides how many fields are moved.
 */
package ic.struct.list.editable.default_.impl

import ic.struct.list.editable.default_.DefaultEditableList

@Suppress("NOTHING_TO_INLINE")
internal inline fun <Item> DefaultEditableList<Item>.insertIntoFields(index : Int, item : Item) {

	// The outer tests pick the target field by the same binary search on index as getFromFields.
	if (index < 4) {
		if (index < 2) {
			if (index < 1) {
				// Each nested length test moves one more field, and the innermost move runs first,
				// so item7 takes item6 before item6 is overwritten; with length 3 and index 0 this
				// runs item3 = item2, item2 = item1, item1 = item0, then item0 = item.
				if (length > 0) {
					if (length > 1) {
						if (length > 2) {
							if (length > 3) {
								if (length > 4) {
									if (length > 5) {
										if (length > 6) {
											item7 = item6
										}
										item6 = item5
									}
									item5 = item4
								}
								item4 = item3
							}
							item3 = item2
						}
						item2 = item1
					}
					item1 = item0
				}
				item0 = item
			} else {
				if (length > 1) {
					if (length > 2) {
						if (length > 3) {
							if (length > 4) {
								if (length > 5) {
									if (length > 6) {
										item7 = item6
									}
									item6 = item5
								}
								item5 = item4
							}
							item4 = item3
						}
						item3 = item2
					}
					item2 = item1
				}
				item1 = item
			}
		} else {
			if (index < 3) {
				if (length > 2) {
					if (length > 3) {
						if (length > 4) {
							if (length > 5) {
								if (length > 6) {
									item7 = item6
								}
								item6 = item5
							}
							item5 = item4
						}
						item4 = item3
					}
					item3 = item2
				}
				item2 = item
			} else {
				if (length > 3) {
					if (length > 4) {
						if (length > 5) {
							if (length > 6) {
								item7 = item6
							}
							item6 = item5
						}
						item5 = item4
					}
					item4 = item3
				}
				item3 = item
			}
		}
	} else {
		if (index < 6) {
			if (index < 5) {
				if (length > 4) {
					if (length > 5) {
						if (length > 6) {
							item7 = item6
						}
						item6 = item5
					}
					item5 = item4
				}
				item4 = item
			} else {
				if (length > 5) {
					if (length > 6) {
						item7 = item6
					}
					item6 = item5
				}
				item5 = item
			}
		} else {
			if (index < 7) {
				if (length > 6) {
					item7 = item6
				}
				item6 = item
			} else {
				// Index 7 is the last field, so no item lies after it to move.
				item7 = item
			}
		}
	}

}
